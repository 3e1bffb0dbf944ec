package app.core

import android.util.Base64

/** WebAuthn's encoding of binary values: URL-safe base64 without padding. */
object Base64Utils {
    fun toBase64(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}

/** Reads a value that [Base64Utils.toBase64] wrote (padding may be present or not). */
fun decodeBase64(text: String): ByteArray = Base64.decode(text, Base64.URL_SAFE or Base64.NO_WRAP)

/** These bytes in WebAuthn's encoding ([Base64Utils.toBase64]). */
fun ByteArray.toBase64(): String = Base64Utils.toBase64(this)
