package app.core

/** This text without its first character when that is [char], e.g. "0912" to "912". */
fun String.removeCharIfStartsWith(char: Char): String = if (startsWith(char)) substring(1) else this

/** [text] without its first character when that is [char]; the call form of the extension above. */
@JvmName("removeCharOf")
fun removeCharIfStartsWith(text: String, char: Char): String = text.removeCharIfStartsWith(char)

/** The same rule for callers that name it on PhoneNumberUtils. */
object PhoneNumberUtils {
    fun removeCharIfStartsWith(text: String, char: Char): String = text.removeCharIfStartsWith(char)
}
