package app.core;

import cab.snapp.driver.support.units.supportRideHistoryList.api.SupportRideHistoryListActions;

import dagger.internal.Factory;

import kotlinx.coroutines.flow.MutableSharedFlow;

/** A new stream of the ride list's actions to the subcategory detail (no replay). */
public final class RideActionsFactory implements Factory<MutableSharedFlow<SupportRideHistoryListActions>> {
    public static RideActionsFactory create() {
        return new RideActionsFactory();
    }

    @Override
    public MutableSharedFlow<SupportRideHistoryListActions> get() {
        return SupportSubcategoryDetailModule.rideActions();
    }
}
