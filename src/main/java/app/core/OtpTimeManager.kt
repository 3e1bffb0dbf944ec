package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.auth.MutOTPResponse
import com.google.gson.Gson

/**
 * Keeps the last code request (the phone number, the server's answer and when it came) in the
 * app's preferences, so that a code still valid after the login screen closed or the app
 * restarted is shown again instead of asking for a new one.
 */
class OtpTimeManager(private val sharedPreferencesManager: SharedPreferencesManager) {
    private val gson = Gson()

    val phoneNumber: String?
        get() = sharedPreferencesManager.get<String>(PHONE_NUMBER)

    val otpResponse: MutOTPResponse?
        get() = sharedPreferencesManager.get<String>(OTP_RESPONSE)?.let { gson.fromJson(it, MutOTPResponse::class.java) }

    /** Set while the driver went back to change the number, so a pending code is not reopened. */
    val isWaitingForChangeNumber: Boolean
        get() = sharedPreferencesManager.get<Boolean>(WAITING_FOR_CHANGE_NUMBER) == true

    /** Milliseconds until the last code expires (its ttl is in seconds); 0 without one. */
    val remainingTime: Long
        get() {
            val requestedAt = sharedPreferencesManager.get<Long>(REQUESTED_AT) ?: return 0L
            val ttl = otpResponse?.otpTTL ?: return 0L
            return (requestedAt + ttl * 1000L - System.currentTimeMillis()).coerceAtLeast(0L)
        }

    val hasTime: Boolean
        get() = remainingTime > 0L

    fun waitForChangeNumber() {
        sharedPreferencesManager.put(WAITING_FOR_CHANGE_NUMBER, true)
    }

    /**
     * Stores a new code request: its time starts now when the number or the answer differs from
     * the stored ones, or when the stored code has run out.
     */
    fun resetTimeIfPhoneOrResponseChanged(phoneNumber: String, otpResponse: MutOTPResponse) {
        if (phoneNumber != this.phoneNumber || otpResponse != this.otpResponse || !hasTime) {
            sharedPreferencesManager.put(PHONE_NUMBER, phoneNumber)
            sharedPreferencesManager.put(OTP_RESPONSE, gson.toJson(otpResponse))
            sharedPreferencesManager.put(REQUESTED_AT, System.currentTimeMillis())
        }
        sharedPreferencesManager.put(WAITING_FOR_CHANGE_NUMBER, false)
    }

    fun deleteAll() {
        listOf(PHONE_NUMBER, OTP_RESPONSE, REQUESTED_AT, WAITING_FOR_CHANGE_NUMBER).forEach {
            sharedPreferencesManager.put(it, null)
        }
    }

    private companion object {
        const val PHONE_NUMBER = "otp_time_manager_phone_number"
        const val OTP_RESPONSE = "otp_time_manager_otp_response"
        const val REQUESTED_AT = "otp_time_manager_requested_at"
        const val WAITING_FOR_CHANGE_NUMBER = "otp_time_manager_waiting_for_change_number"
    }
}
