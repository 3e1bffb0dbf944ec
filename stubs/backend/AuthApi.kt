// Part of the replacement of the app's backend for local runs and tests: sign-in by one-time code.
// POST v3/mutotp issues a code per request (kept in Backend.otps, the "SMS outbox"), sent by WhatsApp
// when the request offers that method, only to an app whose device attests its integrity; POST
// v3/mutotp/auth checks it and grants access and refresh tokens, or renews them from a refresh token.
package backend

import com.google.gson.JsonParser
import java.security.MessageDigest
import java.util.Base64
import java.util.Locale
import kotlin.random.Random

class Otp(val code: String, val expires: Long)

const val OTP_TTL_SECONDS = 120

internal fun Backend.authApi() {
    route("POST", "v3/mutotp") { call ->
        val phone = call.str("cellphone") ?: throw Fail(400, message = "cellphone missing")
        if (!call.attested(phone)) throw Fail(403, message = "the device could not be attested")
        val code = "%06d".format(Locale.ROOT, Random.nextInt(1_000_000))
        otps[phone] = Otp(code, System.currentTimeMillis() + OTP_TTL_SECONDS * 1000)
        // The code goes by WhatsApp where the app offers it (a WhatsApp client is on the phone), else by SMS.
        val whatsApp = call.body.getAsJsonArray("extra_methods")?.any { it.asString == "whatsapp" } == true
        val (method, by) = if (whatsApp) "whatsapp" to "WhatsApp" else "sms_v2" to "SMS"
        // MutOTPResponse is one of the app's BaseResponse models, so it comes in the driver API's
        // envelope.
        Reply(
            mapOf(
                "status" to 200,
                "data" to mapOf("status" to "OK", "method" to method, "caption" to "Enter the code we sent by $by to %s", "icon_url" to null, "ttl" to OTP_TTL_SECONDS),
            ),
            headers = mapOf("X-Verify-Code" to code),
        )
    }
    route("POST", "v3/mutotp/auth") { call ->
        if (call.str("grant_type") == "refresh_token") {
            val driver = refreshTokens.remove(call.str("refresh_token")) ?: throw Fail(401, message = "invalid refresh token")
            issueTokens(driver)
        } else {
            val phone = call.str("username").orEmpty()
            val otp = otps[phone]
            if (otp == null || otp.expires < System.currentTimeMillis() || otp.code != call.str("password")) {
                throw Fail(400, message = "the code is wrong or expired")
            }
            otps.remove(phone)
            issueTokens(driver(phone))
        }
    }
}

/**
 * Whether a code request comes from the app on an intact device: its app-check token (a JWS whose
 * payload says the device passed) and the md5 of the phone it asks for, as the app sends them.
 */
private fun Call.attested(phone: String): Boolean {
    val payload = header("X-Attest-Token")?.split('.')?.getOrNull(1) ?: return false
    val claims = runCatching { JsonParser.parseString(String(Base64.getUrlDecoder().decode(payload))).asJsonObject }.getOrNull()
    val md5 = MessageDigest.getInstance("MD5").digest(phone.toByteArray()).joinToString("") { "%02x".format(it) }
    return claims?.get("basicIntegrity")?.asBoolean == true && header("X-User-Access-Hash") == md5
}
