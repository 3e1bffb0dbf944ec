package app.core;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import cab.snapp.driver.auth.units.otp.whatsapp.enums.WAClientType;

/**
 * WhatsApp answers the code request (WhatsAppOtpSender) with OTP_RETRIEVED: the code, and the
 * PendingIntent the app sent along, which tells that the answer comes from a WhatsApp client. The
 * code goes on to the open app as its auto-fill deep link, which OtpInteractor.onNewDeepLink reads.
 */
public final class WhatsAppIntentHelperImpl implements WhatsAppIntentHelper {
    public static final String WA_OTP_RETRIEVED_ACTION = "com.whatsapp.otp.OTP_RETRIEVED";
    public static final String AUTO_FILL_DEEP_LINK = "balydriver://open/otp/whatsappAutoFill?otp=";

    @Override
    public Intent createAutoFillDeepLinkIntent(String code) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AUTO_FILL_DEEP_LINK + code));
        // Started from the application context, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public String getWhatsAppCode(Intent intent) {
        if (!isWhatsAppIntent(intent)) {
            return null;
        }
        PendingIntent pendingIntent = getWhatsAppPendingIntent(intent);
        if (pendingIntent == null || !isWhatsAppPendingIntent(pendingIntent)) {
            return null;
        }
        return intent.getStringExtra("code");
    }

    @Override
    public PendingIntent getWhatsAppPendingIntent(Intent intent) {
        return intent.getParcelableExtra("_ci_");
    }

    @Override
    public boolean isWhatsAppIntent(Intent intent) {
        return WA_OTP_RETRIEVED_ACTION.equals(intent.getAction());
    }

    @Override
    public boolean isWhatsAppPendingIntent(PendingIntent pendingIntent) {
        return WAClientType.Companion.getPackageNames().contains(pendingIntent.getCreatorPackage());
    }
}
