/*
 * Builds, reads and recognises plain and pending intents for the WhatsApp code flow, including an
 * auto-fill deep link that carries a code.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Intent;

public interface WhatsAppIntentHelper {
    Intent createAutoFillDeepLinkIntent(String code);

    String getWhatsAppCode(Intent intent);

    PendingIntent getWhatsAppPendingIntent(Intent intent);

    boolean isWhatsAppIntent(Intent intent);

    boolean isWhatsAppPendingIntent(PendingIntent pendingIntent);
}
