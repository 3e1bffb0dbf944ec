package app.core

import java.security.MessageDigest

object HashUtils {
    /**
     * The MD5 digest of text's UTF-8 bytes in lower-case hex, 32 characters.
     */
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
