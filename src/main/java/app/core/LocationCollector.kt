package app.core

import android.location.Location
import cab.snapp.driver.models.dataAccessLayer.entities.status.StatusEntity
import cab.snapp.driver.units.dashboard.api.DashboardActions
import cab.snapp.snapplocationkit.model.NullLocation
import kotlinx.coroutines.flow.FlowCollector

internal class LocationCollector(private val presenter: DashboardInteractor) : FlowCollector<Location> {
    override suspend fun emit(location: Location) {
        // A NullLocation means no fix, split into a permission case, a resolvable-error case and a
        // plain failure case.
        if (location is NullLocation) {
            if (location.isBecauseOfPermission) {
                // report that location permission is not granted
                presenter.dashboardActions.accept(DashboardActions.LOCATION_NOT_GRANTED)
            } else {
                // The exception must be non-null before its resolvability is checked, since the
                // check takes a non-null value.
                if (location.exception != null && ExceptionUtils.isExceptionResolvable(location.exception!!)) {
                    if (presenter.isLocationEnabled()) {
                        // this "if" block means that the device is on but updating location is failed
                        presenter.dashboardActions.accept(DashboardActions.SEARCHING_LOCATION)
                        presenter.state.update { it.copy(showOptionalLocationServiceOffDialog = true) }
                        presenter.nullLocationError = location
                    } else {
                        // this "if" block can be home or city depends on driver availability
                        presenter.dataProvider.statusRepository.statusEntity.value?.let {
                            if (it.isAvailable) {
                                presenter.handleLocationOff(location.exception)
                            } else {
                                if (presenter.myLocationEnabled) {
                                    // this "if" block is for when location is off and btn my location shows
                                    presenter.state.update { it.copy(showOptionalLocationServiceOffDialog = true) }
                                    presenter.nullLocationError = location
                                } else {
                                    // location is off and driver is unavailable
                                    presenter.state.presenterHandler.handleEvent(
                                        DashboardStateEvent.CenterCameraEvent(
                                            presenter
                                                .dataProvider
                                                .centerOfBaghdadLocation,
                                            presenter.mapViewHelper.latestState.mustUpdateLocation
                                        )
                                    )
                                }
                                // location is off and driver is unavailable, so stop updating location
                                presenter.disableUpdateLocation()
                            }
                        }
                    }
                } else {
                    // With no resolvable exception, available drivers get location-off handling
                    // without an exception, and others see the searching state.
                    presenter.dataProvider.statusRepository.statusEntity.value?.let {
                        if (it.isAvailable) {
                            presenter.handleLocationOff(null)
                        } else {
                            presenter.dashboardActions.accept(DashboardActions.SEARCHING_LOCATION)
                        }
                    }
                }
            }
        } else {
            // this block is for when we receive normal locations
            if (presenter.mapViewHelper.latestState.shouldUpdateLocation) {
                // this "if" block is for when we should update location
                presenter.handleEventOnLocationRetrieved(location, false)
                // A pending update is applied with this fix, then turned off so later fixes do not
                // trigger it again.
                presenter.disableUpdateLocation()
            }
            presenter.handleLocationOn()
            presenter.dataProvider.statusRepository.statusEntity.value?.let {
                if (it.isAvailable) {
                    // This guard keeps online from being attached again on each new fix while it
                    // is already attached.
                    if (!presenter.router.isOnlineAttached)
                        presenter.attachOnline()
                }
            }
        }
        // This runs after every branch, including all the null-location cases.
        presenter.handleStateMyLocationButton(false)
    }
}
