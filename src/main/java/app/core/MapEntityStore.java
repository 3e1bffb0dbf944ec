package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class MapEntityStore implements ManagedStore {
    public final ConfigManagerApi configManagerApi;
    public final ValueSubject<MapEntity> mapEntitySubject;
    public Disposable subscription;

    public MapEntityStore(ConfigManagerApi configManagerApi) {
        Intrinsics.checkNotNullParameter(configManagerApi, "configManagerApi");
        this.mapEntitySubject = ValueSubject.create();
        this.configManagerApi = configManagerApi;

        // Subscribes as soon as it is constructed, and the subscription lives until release().
        this.subscription = configManagerApi.getProducer(
            Reflection.getOrCreateKotlinClass(MapEntity.class),
            MapEntityStore$subscription$1.INSTANCE
        ).subscribe(new MapEntityStore$sam$io_reactivex_rxjava3_functions_Consumer$0(new MapEntityStore$subscription$2(this)));
    }

    public final ValueSubject<MapEntity> getMapEntity() {
      return mapEntitySubject;
    }

    @Override
    public void release() {
        // Disposing and then nulling means a second release() finds nothing to dispose.
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }

        this.subscription = null;
    }

    @Override
    public void save() {
        // An empty subject deletes the stored MapEntity, otherwise the current value replaces it.
        MapEntity mapEntity = mapEntitySubject.getValue();

        if (mapEntity == null) {
            this.configManagerApi.delete(Reflection.getOrCreateKotlinClass(MapEntity.class));
        } else {
            this.configManagerApi.update(mapEntity);
        }
    }

    public static final int $stable = 8;
}
