package app.core

/**
 * The call notification's title (who calls whom) and text (the call's state), from the strings of
 * the call's dictionary keys.
 */
object CallNotificationText {
    fun getTitle(rp: ResourceProvider, state: AudioStateHolder): String =
        rp.getStringResourceByKey(if (state.iAmCaller()) "call_notification_title_out_going" else "call_notification_title_in_coming")

    fun getContent(rp: ResourceProvider, state: AudioStateHolder): String = rp.getStringResourceByKey(
        when {
            state is AudioStateHolder.MissedCallState || state == AudioStateHolder.RejectedCallState ->
                "call_notification_content_rejected_or_timeout_ringing"
            state == AudioStateHolder.Calling || state == AudioStateHolder.Connecting -> "call_notification_content_out_going_calling"
            state.iAmCaller() -> "call_notification_content_out_going_in_call"
            else -> "call_notification_content_in_coming_ringing_or_in_call"
        },
    )
}
