package cab.snapp.call.utils.notification

/** The buttons of the call notification. */
enum class CallNotificationActionType { Accept, Reject, EndCall, ReCall, SendMessage }
