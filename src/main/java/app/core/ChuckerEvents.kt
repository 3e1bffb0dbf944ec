package app.core

import android.util.Log
import com.chuckerteam.chucker.api.ChuckerCollector

/**
 * Chucker itself records HTTP traffic only; the app's own events (push messages, update checks,
 * call signals) go to the log under their tag.
 */
fun ChuckerCollector.onEventReceived(tag: String, payload: String) {
    Log.i(tag, payload)
}
