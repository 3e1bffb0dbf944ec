/*
 * Gives map code one holder for location, map-state, offer and preference sources, all set by
 * field injection after the empty constructor runs. Each getter returns its field or throws
 * UninitializedPropertyAccessException while that field is still null, so any call made before
 * injection or a setter fails at once. locationUpdates and refreshLocation hand off to
 * LocationUtil, getLatestMap reads the map store's current entity, and the night-mode option comes
 * from shared preferences.
 */
package app.core;

import android.location.Location;
import io.reactivex.Observable;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.driver.ride.repositories.OfferRepository;
import cab.snapp.driver.settings.publics.NightModeEnum;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class MapViewHelper extends DataSourceHolder {
    public static final int $stable = 8;
    /**
     * Public and mutable so the injector can assign these fields directly; they stay null until it
     * does.
     */
    @Inject
    public LocationUtil locationUtil;
    @Inject
    public MapEntityStore mapRepository;
    @Inject
    public OfferRepository offerRepository;
    @Inject
    public SharedPreferencesManager sharedPreferencesManager;

    @Inject
    public MapViewHelper() {
    }

    public final NightModeEnum getLastNightModeSelectedOption() {
        // AUTO is passed as the default value for this key, used when no option has been saved.
        return getSharedPreferencesManager().get("LAST_NIGHT_MODE_STATUS", NightModeEnum.AUTO);
    }

    public final MapEntity getLatestMap() {
        // Returns a one-time snapshot of the holder's current value, so callers that need later
        // map changes must observe getMapEntity themselves.
        return getMapRepository().getMapEntity().getValue();
    }

    public final LocationUtil getLocationUtil() {
        LocationUtil locationUtil2 = this.locationUtil;
        if (locationUtil2 != null) {
            return locationUtil2;
        }
        // The throw always exits here, so the return below never yields null to a caller.
        Intrinsics.throwUninitializedPropertyAccessException("locationUtil");
        return null;
    }

    public final MapEntityStore getMapRepository() {
        MapEntityStore mapEntityStore = this.mapRepository;
        if (mapEntityStore != null) {
            return mapEntityStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapRepository");
        return null;
    }

    public final OfferRepository getOfferRepository() {
        OfferRepository offerRepository2 = this.offerRepository;
        if (offerRepository2 != null) {
            return offerRepository2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("offerRepository");
        return null;
    }

    public final SharedPreferencesManager getSharedPreferencesManager() {
        SharedPreferencesManager sharedPreferencesManager2 = this.sharedPreferencesManager;
        if (sharedPreferencesManager2 != null) {
            return sharedPreferencesManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferencesManager");
        return null;
    }

    public final Observable<Location> locationUpdates() {
        // The stream is passed on from LocationUtil unchanged, with no filtering or threading
        // added.
        return getLocationUtil().getLocation();
    }

    public final void refreshLocation() {
        getLocationUtil().refreshLocation();
    }

    public final void setLocationUtil(LocationUtil locationUtil2) {
        // Null is rejected here, so once a setter or injection has run, the getter guard can no
        // longer throw.
        Intrinsics.checkNotNullParameter(locationUtil2, "<set-?>");
        this.locationUtil = locationUtil2;
    }

    public final void setMapRepository(MapEntityStore mapEntityStore) {
        Intrinsics.checkNotNullParameter(mapEntityStore, "<set-?>");
        this.mapRepository = mapEntityStore;
    }

    public final void setOfferRepository(OfferRepository offerRepository2) {
        Intrinsics.checkNotNullParameter(offerRepository2, "<set-?>");
        this.offerRepository = offerRepository2;
    }

    public final void setSharedPreferencesManager(SharedPreferencesManager sharedPreferencesManager2) {
        Intrinsics.checkNotNullParameter(sharedPreferencesManager2, "<set-?>");
        this.sharedPreferencesManager = sharedPreferencesManager2;
    }
}
