/*
 * Wire strings for the OTP delivery methods: SMS, missed call and WhatsApp.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.auth

object OtpMethod {
    const val SMS = "sms_v2"
    const val MissedCall = "missed-call"
    const val WhatsApp = "whatsapp"
}
