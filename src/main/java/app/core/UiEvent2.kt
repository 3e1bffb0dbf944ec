/*
 * Sealed set of UI events. Objects carry no data, while the switch and rating events carry values.
 */
package app.core

sealed class UiEvent2 {
    object DismissEvent : UiEvent2()
    object ContinueEvent : UiEvent2()
    object CancelEvent2 : UiEvent2()
    data class OnSwitchClick(val isChecked: Boolean) : UiEvent2()
    object ReloadEvent : UiEvent2()
    data class UpdateRatingReason(val rate: Float) : UiEvent2()
}
