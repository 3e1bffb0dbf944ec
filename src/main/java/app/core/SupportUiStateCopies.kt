package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.support.units.support.textResource.SupportTextResource

// The support home's interactor writes its state under other names than the screen reads; these
// copies write the screen's fields.

fun SupportUiState.copy(texts: SupportTextResource) = copy(supportTextResource = texts)

fun SupportUiState.copy(supportEntity: SupportEntity?) =
    copy(categories = supportEntity?.categories, faqs = supportEntity?.faqs)

fun SupportUiState.copy(banner: Banner?) = copy(updateBannerData = banner)

fun SupportUiState.copy(activeTicketsCount: Int) = copy(onFetchActiveTicketsCount = activeTicketsCount)

fun SupportUiState.copy(isRideHistoryLoading: Boolean) = copy(rideHistoryShimmer = isRideHistoryLoading)

fun SupportUiState.copy(isRideHistoryLoading: Boolean, rideHistory: List<RideHistoryInfo>) =
    copy(rideHistoryShimmer = isRideHistoryLoading, updateRideHistoryItemsData = rideHistory)

fun SupportUiState.copy(error: SupportInteractor.Error?) = copy(showErrorMessage = error != null)
