/*
 * For each client package that WAClientType lists, broadcasts an OTP-request intent addressed to
 * that package, carrying a PendingIntent built from this app's context as the "_ci_" extra.
 * Broadcasts go out one per package in list order, and nothing here waits for or checks a reply.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.driver.auth.units.otp.whatsapp.enums.WAClientType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class WhatsAppOtpSender implements WhatsAppIntentSender {
    public static final String WA_OTP_REQUEST_ACTION = "com.whatsapp.otp.OTP_REQUESTED";
    public final Context context;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public WhatsAppOtpSender(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void sendOtpIntentToWhatsApp() {
        for (String packageName : WAClientType.Companion.getPackageNames()) {
            Intent emptyResultIntent = new Intent();
            // Same context, request code 0 and an equal empty Intent on every pass, so Android
            // returns the same PendingIntent each time; the flag is passed through AppUtils before
            // use.
            PendingIntent pendingIntentActivity = PendingIntent.getActivity(this.context, 0, emptyResultIntent, AppUtils.getPendingIntentFlagForApiCodeS(PendingIntent.FLAG_UPDATE_CURRENT));
            Intent intent = new Intent();
            // setPackage limits delivery to receivers in that one package.
            intent.setPackage(packageName);
            intent.setAction(WA_OTP_REQUEST_ACTION);
            // A newly created Intent has no extras, so this starts from a new Bundle.
            Bundle extras = intent.getExtras();
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putParcelable("_ci_", pendingIntentActivity);
            intent.putExtras(extras);
            this.context.sendBroadcast(intent);
        }
    }
}
