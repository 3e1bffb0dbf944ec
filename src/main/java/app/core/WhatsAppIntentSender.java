/*
 * A single operation that sends a one-time password intent to WhatsApp; the implementation decides
 * how.
 */
package app.core;

public interface WhatsAppIntentSender {
    void sendOtpIntentToWhatsApp();
}
