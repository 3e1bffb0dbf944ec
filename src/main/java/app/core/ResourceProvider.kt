package app.core

import android.app.PendingIntent
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.StringRes

/** The hosting activity's resources as a unit's interactor uses them. */
interface ResourceProvider {
    val resources: Resources
    val packageName: String

    fun loadString(@StringRes id: Int): String

    /** The string resource whose name is [key], or "" when there is none. */
    fun getStringResourceByKey(key: String): String

    /** The string-array resource whose name is [key], or an empty list when there is none. */
    fun getStringArrayResourceByKey(key: String): List<String>

    fun getPendingIntentForActivity(requestCode: Int, intent: Intent, flags: Int, options: Bundle?): PendingIntent

    fun getPendingIntentForBroadcastReceiver(requestCode: Int, intent: Intent, flags: Int): PendingIntent
}
