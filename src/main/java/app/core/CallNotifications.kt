package app.core

import android.app.PendingIntent
import cab.snapp.call.units.call.dehkhoda.CallTexts

/* The call notification's functions in the form the call unit calls them. */

fun removeCallNotification(provider: SystemServiceProvider, callIdHashCode: Int) = provider.removeCallNotification(callIdHashCode)

fun updateCallNotification(
    provider: SystemServiceProvider,
    rp: ResourceProvider?,
    acceptCallPendingIntent: PendingIntent?,
    rejectCallPendingIntent: PendingIntent?,
    endCallPendingIntent: PendingIntent?,
    reCallPendingIntent: PendingIntent?,
    sendMessagePendingIntent: PendingIntent?,
    callCurrentState: AudioStateHolder,
    avoidIncallPermission: Boolean,
    callIdHashCode: Int,
    handsFreeMode: Boolean,
    callText: CallTexts,
) = provider.updateCallNotification(
    rp, endCallPendingIntent, rejectCallPendingIntent, acceptCallPendingIntent, sendMessagePendingIntent,
    reCallPendingIntent, callCurrentState, avoidIncallPermission, callIdHashCode, handsFreeMode, callText,
)

fun getPendingIntentFlagForApiCodeS(flags: Int): Int = AppUtils.getPendingIntentFlagForApiCodeS(flags)

/** Whether the call may show over the lock screen, as the notification asks it. */
fun SystemServiceProvider.hasFullScreenIntentPermission(): Boolean = FullScreenPermission.hasFullScreenIntentPermission(this)
