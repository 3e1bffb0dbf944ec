package app.core

/** What the driver does on a ride's support details. */
sealed class SupportRideDetailsEvent {
    object OnBackButtonClicks : SupportRideDetailsEvent()
    object OnSupportButtonClicks : SupportRideDetailsEvent()
    data class OnShowErrorToast(val show: Boolean) : SupportRideDetailsEvent()
    data class OnShowNewPrice(val show: Boolean) : SupportRideDetailsEvent()
}

/** The ride details' events under the name their view takes them by. */
typealias SupportRideDetailsPresenter = SupportRideDetailsEvent

/** The ride details' view contract under the name the view implements. */
typealias NavigatorContainerOwner = SupportRideDetailsInteractor.RideDetailsScreen

/** The ride details' clicks, as their view sends them. */
class SupportRideDetailsViewEvents(private val presenterHandler: PresenterHandler<*, SupportRideDetailsEvent>) {
    fun onNavigateUp() = presenterHandler.handleEvent(SupportRideDetailsEvent.OnBackButtonClicks)

    fun onSupportTextClick() = presenterHandler.handleEvent(SupportRideDetailsEvent.OnSupportButtonClicks)

    fun onErrorMessageVisibilityChanged(visible: Boolean) = presenterHandler.handleEvent(SupportRideDetailsEvent.OnShowErrorToast(visible))
}

val PresenterHandler<*, SupportRideDetailsEvent>.presenter: SupportRideDetailsViewEvents get() = SupportRideDetailsViewEvents(this)
