package app.core

/** Which actions the in-call screen offers: an outgoing or live call's, an incoming one's, a missed one's. */
sealed class CallActionItems {
    object OutgoingCallType : CallActionItems()
    object IncomingCallType : CallActionItems()
    object MissedCallType : CallActionItems()
}
