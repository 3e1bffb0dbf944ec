package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.driver.models.dataAccessLayer.entities.callCenterNumber.CallCenterNumberEntity;

@StabilityInferred(parameters = 0)
public final class InRideSupportManager implements ManagedStore {
    public static final int $stable = 8;
    public final ConfigManagerApi configManager;
    public final ValueSubject<InRideSupportEntity> inRideSupportEntity;
    /**
     * Set to null on release, so a second release call does nothing.
     */
    public Disposable3 subscription;

    public InRideSupportManager(ConfigManagerApi configManagerApi) {
        Intrinsics.checkNotNullParameter(configManagerApi, "configManagerApi");
        this.configManager = configManagerApi;
        ValueSubject<InRideSupportEntity> create = ValueSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.inRideSupportEntity = create;
        // Subscribes to CallCenterNumberEntity config at construction; the subscription stays
        // active until release is called.
        ConfigProducer producer = configManagerApi.getProducer(Reflection.getOrCreateKotlinClass(CallCenterNumberEntity.class), new ModuleRegistry1(9));
        InCallAction action = new InCallAction(this, 10);
        this.subscription = producer.subscribe(new InRideSupportManager4(action, 29));
    }

    public final ValueSubject<InRideSupportEntity> getInRideSupportEntity() {
        return this.inRideSupportEntity;
    }

    @Override
    public void release() {
        Disposable3 disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        this.subscription = null;
    }

    @Override
    public void save() {
        ConfigEntity[] configEntityArr = new ConfigEntity[1];
        // If no value has been published yet, nothing is written.
        InRideSupportEntity inRideSupportEntityValue = this.inRideSupportEntity.getValue();
        if (inRideSupportEntityValue == null) {
            return;
        }
        // Only the call center number is persisted, wrapped back into a CallCenterNumberEntity.
        configEntityArr[0] = new CallCenterNumberEntity(inRideSupportEntityValue.getCallCenterNumber());
        this.configManager.update(configEntityArr);
    }
}
