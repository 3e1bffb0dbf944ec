/*
 * Builds, posts and removes the status-bar notification for a call, choosing its icons, buttons
 * and texts from the current AudioStateHolder state. updateCallNotification is the entry point: it
 * builds the PendingIntents for tapping and full-screen launch, has buildCallRemoteViews fill one
 * collapsed and one expanded layout, then sets the remaining options on a
 * NotificationCompat.Builder obtained from the service provider. The call id hash code is used
 * both as the notification id and as the value passed to createDeepLinkIntent.
 * removeCallNotification cancels by that same id.
 */
package app.core

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import cab.snapp.call.R
import cab.snapp.call.units.call.dehkhoda.CallTexts
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val ACCEPT_CALL_REQUEST_CODE = 100
const val REJECTED_CALL_REQUEST_CODE = 101
const val END_CALL_REQUEST_CODE = 102
const val RE_CALL_REQUEST_CODE = 103
const val SEND_MESSAGE_REQUEST_CODE = 104
const val CALL_ACCEPT_INTENT = "CALL_ACCEPT_INTENT"
const val CALL_AGAIN_INTENT = "CALL_AGAIN_INTENT"
const val CALL_END_INTENT = "CALL_END_INTENT"
const val CALL_NOTIFICATION_ACTION_INTENT = "CALL_NOTIFICATION_ACTION_INTENT"
const val CALL_REJECTED_INTENT = "CALL_REJECTED_INTENT"

/**
 * Cancels by the same id that updateCallNotification passes to notify, so it removes that
 * notification. Unlike the update path, which uses a safe cast, this hard cast throws if the
 * service is not a NotificationManager.
 */
fun SystemServiceProvider.removeCallNotification(callIdHashCode: Int) {
    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(callIdHashCode)
}

/**
 * The missed-call check runs first, so it wins over avoidIncallPermission. Other values open the in-call
 * screen, or its permission path when the flag is set.
 */
private fun ResourceProvider.createDeepLinkIntent(
    currentState: Int,
    avoidIncallPermission: Boolean
): PendingIntent? {
    val intent = Intent().apply {
        data = Uri.parse(
            when {
                currentState == CallInteractor.MISS_CALL_NOTIFICATION_ID -> "balydriver://open"
                avoidIncallPermission -> "balydriver://open/incall/permission"
                else -> "balydriver://open/incall"
            }
        )
    }
    // Uses request code 0, as the call-picker intent does. Android tells PendingIntents apart by
    // the Intent's data URI as well as the request code, so each distinct URI gets its own
    // PendingIntent, and FLAG_UPDATE_CURRENT refreshes the one that matches.
    return getPendingIntentForActivity(
        0,
        intent,
        getPendingIntentFlagForApiCodeS(PendingIntent.FLAG_UPDATE_CURRENT),
        null
    )
}

fun SystemServiceProvider.updateCallNotification(
    rp: ResourceProvider?,
    endCallPendingIntent: PendingIntent?,
    rejectCallPendingIntent: PendingIntent?,
    acceptCallPendingIntent: PendingIntent?,
    sendMessagePendingIntent: PendingIntent?,
    reCallPendingIntent: PendingIntent?,
    callCurrentState: AudioStateHolder,
    avoidIncallPermission: Boolean,
    callIdHashCode: Int,
    handsFreeMode: Boolean,
    callText: CallTexts
) {
    // Null when rp is null. It is the fallback full-screen target and is wired to the recall
    // button in the missed and rejected layouts.
    val callPickerPendingIntent = rp?.getPendingIntentForActivity(
        0,
        Intent().apply {
            data = Uri.parse("balydriver://open/callPickerDialog")
        },
        getPendingIntentFlagForApiCodeS(PendingIntent.FLAG_UPDATE_CURRENT),
        null
    )
    // When avoidIncallPermission is set, the accept-call intent is used. Otherwise a deep link to
    // the in-call permission path is built.
    val deepLinkToLaunchCallScreen: PendingIntent? = when {
        avoidIncallPermission -> {
            acceptCallPendingIntent
        }

        else -> {
            rp?.createDeepLinkIntent(currentState = callIdHashCode, true)
        }
    }

    (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.let { notificationManager ->
        (getSystemService("call_notification_builder") as? NotificationCompat.Builder)?.let { notificationBuilder ->
            val fullScreenPendingIntent =
                if (avoidIncallPermission && hasFullScreenIntentPermission()) reCallPendingIntent else callPickerPendingIntent
            // deepLinkToLaunchCallScreen fills the accept-button slot. For states that
            // buildCallRemoteViews does not handle, both views are null and the builder receives
            // null custom views.
            val collapsedRemoteView =
                buildCallRemoteViews(
                    callCurrentState,
                    rp,
                    deepLinkToLaunchCallScreen,
                    rejectCallPendingIntent,
                    endCallPendingIntent,
                    fullScreenPendingIntent,
                    sendMessagePendingIntent,
                    true,
                    callText
                )
            val expendedRemoteView =
                buildCallRemoteViews(
                    callCurrentState,
                    rp,
                    deepLinkToLaunchCallScreen,
                    rejectCallPendingIntent,
                    endCallPendingIntent,
                    fullScreenPendingIntent,
                    sendMessagePendingIntent,
                    false,
                    callText
                )
            // The defaults set here come first on purpose: the state switch below overrides the
            // small icon, alert-once and ongoing flags for particular states.
            notificationBuilder.apply {
                setSmallIcon(R.drawable.ic_notification)
                setStyle(NotificationCompat.DecoratedCustomViewStyle())
                setContentIntent(
                    rp?.createDeepLinkIntent(
                        currentState = callIdHashCode,
                        false
                    )
                )
                // Without the full-screen permission, no full-screen intent is set on this path.
                if (hasFullScreenIntentPermission()) {
                    if (!handsFreeMode) {
                        setFullScreenIntent(
                            rp?.createDeepLinkIntent(
                                currentState = callIdHashCode,
                                false
                            ), true
                        )
                    } else {
                        // In hands-free mode, request code 1 with an empty Intent keeps this
                        // PendingIntent apart from the deep links, which all use code 0.
                        setFullScreenIntent(
                            rp?.getPendingIntentForActivity(
                                1,
                                Intent(),
                                getPendingIntentFlagForApiCodeS(PendingIntent.FLAG_UPDATE_CURRENT),
                                null
                            ), true
                        )
                    }
                }

                setCategory(NotificationCompat.CATEGORY_CALL)
                setPriority(NotificationCompat.PRIORITY_MAX)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setOngoing(true)
                setOnlyAlertOnce(true)
                setCustomContentView(collapsedRemoteView)
                setCustomBigContentView(expendedRemoteView)
                createHeadsUpContentView()
                // Any state not listed keeps the defaults set above.
                when (callCurrentState) {
                    is AudioStateHolder.CallActiveState -> {
                        setSmallIcon(R.drawable.ic_incoming_call)
                        // Lets every update for an incoming, unanswered call alert again instead
                        // of only the first.
                        setOnlyAlertOnce(false)
                    }

                    is AudioStateHolder.Calling, is AudioStateHolder.CancelledCallState -> {
                        setSmallIcon(R.drawable.ic_outgoing_call)
                    }

                    is AudioStateHolder.ActiveCallState -> {
                        // Small icon example: when iAmCaller returns true, the outgoing icon is
                        // used; false or any other value falls back to the incoming icon.
                        setSmallIcon(
                            when (CallRoleUtils.iAmCaller(callCurrentState)) {
                                true -> R.drawable.ic_outgoing_call
                                else -> R.drawable.ic_incoming_call
                            }
                        )

                        // These views are the same objects already handed to the builder, and
                        // build() runs afterwards, so the timer edits reach the posted
                        // notification.
                        collapsedRemoteView?.setViewVisibility(R.id.timer, View.VISIBLE)
                        expendedRemoteView?.setViewVisibility(R.id.timer, View.VISIBLE)
                        // formatElapsedTime takes seconds. For example, a duration of 75 gives
                        // "01:15" before convertToArabicNumber is applied.
                        collapsedRemoteView?.setTextViewText(
                            R.id.timer, DateUtils.formatElapsedTime(
                                callCurrentState.duration
                            ).convertToArabicNumber()
                        )
                        expendedRemoteView?.setTextViewText(
                            R.id.timer, DateUtils.formatElapsedTime(
                                callCurrentState.duration
                            ).convertToArabicNumber()
                        )
                    }

                    is AudioStateHolder.MissedCallState, is AudioStateHolder.RejectedCallState -> {
                        setSmallIcon(R.drawable.ic_missed_call_red)
                        // Missed and rejected notifications can be swiped away, unlike the ongoing
                        // default.
                        setOngoing(false)
                    }

                    else -> {}
                }
                // Reposting under the same id replaces the existing call notification instead of
                // adding another.
                notificationManager.notify(callIdHashCode, build())
            }
        }
    }
}

@Suppress("DEPRECATION")
private fun buildCallRemoteViews(
    currentState: AudioStateHolder,
    rp: ResourceProvider?,
    acceptCallPendingIntent: PendingIntent?,
    rejectCallPendingIntent: PendingIntent?,
    endCallPendingIntent: PendingIntent?,
    reCallPendingIntent: PendingIntent?,
    sendMessagePendingIntent: PendingIntent?,
    isCollapsed: Boolean,
    callText: CallTexts
): RemoteViews? {
    // Both texts stay null when rp is null.
    val title = rp?.let { CallNotificationText.getTitle(rp, currentState) }
    val content = rp?.let { CallNotificationText.getContent(rp, currentState) }

    // The expanded layout uses text buttons; the collapsed branch below swaps in the image-button
    // ids. The timer and padding ids are shared by both layouts.
    var acceptButtonId = R.id.txtAccept
    var rejectButtonId = R.id.txtDecline
    var endCallButtonId = R.id.txtMore
    var timerId = R.id.timer
    var linearPaddingId = R.id.linearPadding

    when {
        isCollapsed -> {
            acceptButtonId = R.id.ivAccept
            rejectButtonId = R.id.ivDecline
            endCallButtonId = R.id.ivMore
        }
    }

    // The layout is chosen by isCollapsed, to match the id set chosen above.
    val remoteViews = RemoteViews(
        rp?.packageName,
        when {
            isCollapsed -> R.layout.call_notification_collapse_view
            else -> R.layout.call_notification_expand_view
        }
    )
    remoteViews.setTextViewText(R.id.title, title)
    remoteViews.setTextViewText(R.id.text, content)

    // All optional views start hidden, so each state branch only reveals what it needs. A view no
    // branch reveals stays gone.
    remoteViews.setViewVisibility(acceptButtonId, View.GONE)
    remoteViews.setViewVisibility(rejectButtonId, View.GONE)
    remoteViews.setViewVisibility(endCallButtonId, View.GONE)
    remoteViews.setViewVisibility(timerId, View.GONE)
    remoteViews.setViewVisibility(linearPaddingId, View.GONE)

    when (currentState) {
        is AudioStateHolder.CallActiveState -> {
            when {
                isCollapsed -> {
                    remoteViews.setImageViewResource(
                        acceptButtonId,
                        R.drawable.ic_notification_accept_call
                    )
                    remoteViews.setImageViewResource(
                        rejectButtonId,
                        R.drawable.ic_notification_decline_call
                    )
                }

                else -> {
                    remoteViews.setImageViewResource(R.id.image, R.drawable.ic_incoming_call)
                    remoteViews.setTextViewText(
                        acceptButtonId,
                        callText.inCallAccept
                    )
                    remoteViews.setTextViewText(
                        rejectButtonId,
                        callText.inCallReject
                    )
                }
            }

            // The accept slot receives deepLinkToLaunchCallScreen from the caller, which is either
            // the accept intent or a deep link.
            remoteViews.setOnClickPendingIntent(acceptButtonId, acceptCallPendingIntent)
            remoteViews.setOnClickPendingIntent(rejectButtonId, rejectCallPendingIntent)

            remoteViews.setViewVisibility(acceptButtonId, View.VISIBLE)
            remoteViews.setViewVisibility(rejectButtonId, View.VISIBLE)
        }

        is AudioStateHolder.ActiveCallState,
        is AudioStateHolder.CancelledCallState,
        is AudioStateHolder.Calling -> {
            when {
                isCollapsed -> {
                    remoteViews.setImageViewResource(
                        endCallButtonId,
                        R.drawable.ic_notification_end_call
                    )
                }

                else -> {
                    remoteViews.setImageViewResource(
                        R.id.image,
                        when (CallRoleUtils.iAmCaller(currentState)) {
                            true -> R.drawable.ic_outgoing_call
                            else -> R.drawable.ic_incoming_call
                        }
                    )
                    remoteViews.setTextViewText(
                        endCallButtonId,
                        callText.inCallEndCall
                    )
                }
            }

            // While the state is Calling, the end button fires the reject intent; in the active
            // and cancelled states it fires the end intent.
            remoteViews.setOnClickPendingIntent(
                endCallButtonId,
                when (currentState) {
                    is AudioStateHolder.Calling -> rejectCallPendingIntent
                    else -> endCallPendingIntent
                }
            )
            remoteViews.setViewVisibility(endCallButtonId, View.VISIBLE)
        }

        is AudioStateHolder.RejectedCallState,
        is AudioStateHolder.MissedCallState -> {
            when {
                isCollapsed -> {
                    remoteViews.setImageViewResource(
                        acceptButtonId,
                        R.drawable.ic_notification_recall
                    )
                    remoteViews.setImageViewResource(
                        endCallButtonId,
                        R.drawable.ic_notification_message
                    )
                }

                else -> {
                    remoteViews.setImageViewResource(R.id.image, R.drawable.ic_missed_call_red)
                    remoteViews.setTextViewText(
                        acceptButtonId,
                        callText.inCallAgain
                    )
                    remoteViews.setTextViewText(
                        endCallButtonId,
                        callText.callSendMessage
                    )
                }
            }

            // The end-call button id is reused here as the send-message button, and the reCall
            // slot carries the caller's full-screen choice.
            remoteViews.setOnClickPendingIntent(acceptButtonId, reCallPendingIntent)
            remoteViews.setOnClickPendingIntent(endCallButtonId, sendMessagePendingIntent)
            remoteViews.setViewVisibility(acceptButtonId, View.VISIBLE)
            remoteViews.setViewVisibility(endCallButtonId, View.VISIBLE)

            remoteViews.setViewVisibility(linearPaddingId, View.VISIBLE)

            // For missed and rejected calls, the timer view shows the clock time when the view was
            // built, not a duration. For example, 2:05 pm gives "14:05", using Locale.US digits
            // before conversion.
            remoteViews.setViewVisibility(timerId, View.VISIBLE)
            val time = Date(System.currentTimeMillis())
            val timeFormatter = SimpleDateFormat("HH:mm", Locale.US).format(time)
            val timeConverted = timeFormatter.convertToArabicNumber()
            remoteViews.setTextViewText(timerId, timeConverted)
        }

        else -> return null
    }
    return remoteViews
}
