package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.telephony.TelephonyManager;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Broadcast receiver that reports the number of an incoming call that rang and then ended without being answered.
 */
@StabilityInferred(parameters = 0)
public final class PhoneStateReceiver extends BroadcastReceiver {
    public static final int $stable = 8;

    /**
     * Last phone state seen, as the string sent in the broadcast.
     */
    public String lastState;

    /**
     * Number of the current call, kept between broadcasts.
     */
    public String pendingNumber;

    /**
     * Called with the number of a call that went from ringing to idle.
     */
    public final Function1<String, Unit> callback;

    public PhoneStateReceiver(Function1<? super String, Unit> listener) {
        this.callback = (Function1<String, Unit>) listener;
        // Because the receiver starts as idle, a first broadcast reporting idle is treated as
        // unchanged and ignored.
        lastState = TelephonyManager.EXTRA_STATE_IDLE;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");


        BaseBundle extras = intent.getExtras();
        // Broadcasts without the incoming-number extra never change state. A key present with a
        // null value is also skipped below.
        if (extras != null && extras.containsKey(TelephonyManager.EXTRA_INCOMING_NUMBER)) {
            // Grab the phone state from the incoming intent
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            // Grab the incoming phone number from the incoming intent (if available)
            String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            // If either are null, or if nothing has changed we do nothing
            if (state == null || incomingNumber == null || Intrinsics.areEqual(this.lastState, state)) {
            } else if (Intrinsics.areEqual(state, TelephonyManager.EXTRA_STATE_RINGING)) {
                // set state to ringing and hold on to the phone number
                this.lastState = TelephonyManager.EXTRA_STATE_RINGING;
                // The number is kept until a later idle broadcast decides whether the call went
                // unanswered.
                this.pendingNumber = incomingNumber;
            } else if (Intrinsics.areEqual(state, TelephonyManager.EXTRA_STATE_IDLE)) {
                //extract the phone number
                String number = pendingNumber;
                // This fires only when ringing is followed directly by idle. An answered call
                // passes through off-hook first, so lastState is no longer ringing here.
                if (number != null && Intrinsics.areEqual(lastState, TelephonyManager.EXTRA_STATE_RINGING)) {
                    callback.invoke(number);
                }
                // set state to idle
                lastState = TelephonyManager.EXTRA_STATE_IDLE;
            }
            // TelephonyManager.EXTRA_STATE_OFFHOOK
            else if (Intrinsics.areEqual(state, TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                Intrinsics.areEqual(lastState, TelephonyManager.EXTRA_STATE_RINGING);
                this.pendingNumber = incomingNumber;
                // set state to offhook
                this.lastState = TelephonyManager.EXTRA_STATE_OFFHOOK;
            }
        }
    }
}
