package app.core

import android.app.Notification

/** What to do with the ride notification: post the built one, remove it, or leave it as it is. */
sealed class NotificationResult {
    class NotificationSuccess(val builder: Notification.Builder?) : NotificationResult()

    object NotificationFailure : NotificationResult()

    object NotificationSkipped : NotificationResult()
}

typealias NotificationSuccess = NotificationResult.NotificationSuccess

typealias NotificationFailure = NotificationResult.NotificationFailure

typealias NotificationEmpty = NotificationResult.NotificationSkipped
