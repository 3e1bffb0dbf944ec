/*
 * Keeps the current map settings in a BehaviorRelay fed from the config manager. The constructor
 * subscribes to a producer that rebuilds a MapEntity from the config store, and each new value is
 * pushed into the relay. save() writes the latest value back, or deletes the stored MapEntity when
 * the relay has no value yet. release() disposes the config subscription.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.driver.models.dataAccessLayer.entities.MapType;

import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@StabilityInferred(parameters = 0)
public final class MapEntityStore implements ManagedStore {
    public final ConfigManagerApi configManagerApi;
    public final BehaviorRelay<MapEntity> mapEntitySubject;
    public Disposable subscription;

    public MapEntityStore(ConfigManagerApi configManagerApi) {
        Intrinsics.checkNotNullParameter(configManagerApi, "configManagerApi");
        // This must be set before the subscription below, because the bound method reference
        // mapEntitySubject::accept fails on a null receiver.
        this.mapEntitySubject = BehaviorRelay.create();
        this.configManagerApi = configManagerApi;

        this.subscription = configManagerApi.getProducer(
            JvmClassMappingKt.getKotlinClass(MapEntity.class),
            MapEntityStore::readMapEntity
        ).subscribe(mapEntitySubject::accept);
    }

    /** The map settings as stored in the config; a missing or unknown map type is the default. */
    private static MapEntity readMapEntity(ConfigStoreApi store) {
        Integer mapType = store.readInt(MapEntity.MAP_TYPE, null);
        MapType type = mapType == null ? null : MapType.Companion.fromValue(mapType);
        // The three Mapbox strings stay null when absent. Only the map type gets a fallback.
        return new MapEntity(store.readString(MapEntity.MAPBOX_TOKEN, null), store.readString(MapEntity.MAPBOX_STYLE_URL, null),
                store.readString(MapEntity.MAPBOX_STYLE_URL_DARK, null), type == null ? MapEntity.Companion.getDEFAULT_MAP() : type);
    }

    public final BehaviorRelay<MapEntity> getMapEntity() {
      return mapEntitySubject;
    }

    @Override
    public void release() {
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }

        // Clearing the field makes a repeated release() a no-op.
        this.subscription = null;
    }

    @Override
    public void save() {
        MapEntity mapEntity = mapEntitySubject.getValue();

        // The relay stays empty until the producer has emitted at least once, so an early save()
        // removes the stored entry.
        if (mapEntity == null) {
            this.configManagerApi.delete(Reflection.getOrCreateKotlinClass(MapEntity.class));
        } else {
            this.configManagerApi.update(mapEntity);
        }
    }

    public static final int $stable = 8;
}
