/*
 * Lists the dialog button clicks and other dialog signals as a closed set of event types, so a
 * `when` over DialogEvent can cover every case. All but one are singleton objects, and those
 * compare by identity.
 */
package app.core

sealed class DialogEvent {
    object PositiveFakeAppDialogClick : DialogEvent()
    object NegativeFakeAppDialogClick : DialogEvent()
    object PositiveForceUpdateDialogClick : DialogEvent()
    object PositiveRestrictedAppsDialogClick : DialogEvent()
    object PositiveInternetAccessDifficultyDialogClick : DialogEvent()
    object PositiveBlockedDialogClick : DialogEvent()
    object PositiveGooglePlayServicesDialogClick : DialogEvent()
    object PositiveLocationPermissionDialogClick : DialogEvent()
    object PositiveBackgroundLocationPermissionDialogClick : DialogEvent()
    object PositiveNotificationPermissionDialogClick : DialogEvent()
    object PositiveOverlayPermissionDialogClick : DialogEvent()
    object PositiveInternetAccessDialogClick : DialogEvent()
    object NegativeInternetAccessDialogClick : DialogEvent()
    object RetryClick : DialogEvent()
    object DismissUserBlockSupportDialog : DialogEvent()
    /**
     * The only event that carries data. Its property is a var, so it can be reassigned after the
     * event is created, and equality depends on the entity it holds.
     */
    data class QeDialogSubmitClick(var dynamicEndpointEntity: DynamicEndpointEntity) : DialogEvent()
    /**
     * Named for a timer ending rather than for a button click.
     */
    object FinishedTimer : DialogEvent()
}
