/*
 * Holds the in-ride support call-center number in a BehaviorRelay. The constructor subscribes to
 * the config manager's CallCenterNumberEntity producer and pushes each value into the relay. save
 * writes the relay's latest value back through configManager.update, and release disposes the
 * subscription. Entities built from config always carry false and null for the other two fields.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import cab.snapp.driver.models.dataAccessLayer.entities.callCenterNumber.CallCenterNumberEntity;
import com.jakewharton.rxrelay2.BehaviorRelay;

@StabilityInferred(parameters = 0)
public final class InRideSupportManager implements ManagedStore {
    public static final int $stable = 8;
    public final ConfigManagerApi configManager;
    public final BehaviorRelay<InRideSupportEntity> inRideSupportEntity;
    public io.reactivex.rxjava3.disposables.Disposable subscription;

    public InRideSupportManager(ConfigManagerApi configManagerApi) {
        Intrinsics.checkNotNullParameter(configManagerApi, "configManagerApi");
        this.configManager = configManagerApi;
        BehaviorRelay<InRideSupportEntity> create = BehaviorRelay.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.inRideSupportEntity = create;
        // The subscription starts in the constructor, so the relay can receive values before
        // anyone reads it, and it keeps running until release is called.
        this.subscription = configManagerApi.getProducer(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CallCenterNumberEntity.class), CallCenterNumberEntity::new)
                .subscribe(entity -> inRideSupportEntity.accept(new InRideSupportEntity(((CallCenterNumberEntity) entity).getCallCenterNumber(), false, null)));
    }

    public final BehaviorRelay<InRideSupportEntity> getInRideSupportEntity() {
        return this.inRideSupportEntity;
    }

    @Override
    public void release() {
        io.reactivex.rxjava3.disposables.Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        // Clearing the field means a second release finds null and does nothing.
        this.subscription = null;
    }

    @Override
    public void save() {
        ConfigEntity[] configEntityArr = new ConfigEntity[1];
        InRideSupportEntity inRideSupportEntityValue = this.inRideSupportEntity.getValue();
        // Until a value has arrived the relay is empty, so save writes nothing rather than a null
        // number.
        if (inRideSupportEntityValue == null) {
            return;
        }
        configEntityArr[0] = new CallCenterNumberEntity(inRideSupportEntityValue.getCallCenterNumber());
        this.configManager.update(configEntityArr);
    }
}
