package app.core

/**
 * Represent events.
 * */
sealed class RideEvent {
    /**
     * OnExpandView Event.
     * @param visibility A flag that will decide to expand the view or not.
     * */
    data class OnExpandView(val visibility: Boolean) : RideEvent()

    /**
     * OnCallClick Event.
     * */
    data class OnCallClick(val param: String) : RideEvent()

    /**
     * CancelledRideByEventToast Event.
     * @param visibility A flag that will decide to show or hide view.
     * */
    data class CancelledRideByEventToast(val visibility: Boolean) : RideEvent()

    /**
     * RideForceFinishedToast Event.
     * @param visibility A flag that will decide to show or hide view.
     * */
    data class RideForceFinishedToast(val visibility: Boolean) : RideEvent()

    /**
     *  GoToServiceCenter Event.
     * */
    object GoToServiceCenter : RideEvent()

    /**
     *  Refresh Event.
     * */
    object Refresh : RideEvent()

    /**
     * OnCancelReasonPositiveClick Event.
     * @param reasonId A selected cancel reason id.
     * */
    data class OnCancelReasonPositiveClick(val reasonId: Int) : RideEvent()

    /**
     *  CancelRideClick Event.
     * */
    object CancelRideClick : RideEvent()

    /**
     *  ChatThisRide Event.
     * */
    object ChatThisRide : RideEvent()

    /**
     *  ChatGoToChats Event.
     * */
    object ChatGoToChats : RideEvent()

    /**
     *  Continue Event.
     * */
    object Continue : RideEvent()

    /**
     * OnShowPreviousRideClick Event.
     * */
    data class OnShowPreviousRideClick(val param: String) : RideEvent()

    /**
     * GoMPAToCancelMission Event.
     * */
    object GoMPAToCancelMission : RideEvent()
}
