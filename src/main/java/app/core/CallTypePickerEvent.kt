package app.core

/** What the call type picker's view reports. */
sealed class CallTypePickerEvent {
    object InAppCallClick : CallTypePickerEvent()
    object PhoneCallClick : CallTypePickerEvent()
    object RequestPermissions : CallTypePickerEvent()
    object DismissPermissionDialog : CallTypePickerEvent()
    object Dismiss : CallTypePickerEvent()
}
