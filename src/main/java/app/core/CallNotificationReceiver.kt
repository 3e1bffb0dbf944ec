package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cab.snapp.call.utils.notification.CallNotificationActionType

/** Hears the call notification's buttons; each carries its action type under its own extra. */
class CallNotificationReceiver(private val listener: (CallNotificationActionType?) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val type = listOf(CALL_ACCEPT_INTENT, CALL_REJECTED_INTENT, CALL_END_INTENT, CALL_AGAIN_INTENT)
            .firstNotNullOfOrNull { key -> intent.getSerializableExtra(key) as? CallNotificationActionType }
        listener(type)
    }
}
