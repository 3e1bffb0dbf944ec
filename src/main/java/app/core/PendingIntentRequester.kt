package app.core

import android.app.Activity
import android.app.PendingIntent


interface PendingIntentRequester {
    /**
     * Kotlin suspend-style signature: the PendingIntent arrives through the continuation or as the
     * return value.
     */
    suspend fun registerRequest(activity: Activity, key: String, request: RegisterRequestBody): PendingIntent?
}
