/*
 * Checks an IBAN starting with IR using the mod-97 rule, reducing the rearranged digits in steps
 * so each number fits in an Int.
 */
package app.core

fun String.isIbanValid(): Boolean {
    if (isEmpty() || length < 26 || !startsWith("IR")) {
        return false
    }
    val cleanIban = substring(2)
   
    val checkDigits = cleanIban.substring(0, 2)
    val bban = cleanIban.substring(2)
    // Mod-97 check: country code (IR as 1827) and check digits moved to the end
    val scopeString = "$bban${"1827"}$checkDigits"
    var scope = ""
    var windowStart = 0
    while (windowStart < scopeString.length) {
        // The window shrinks by the remainder's length, so the remainder plus the new digits stays
        // at nine digits or fewer.
        val windowEndIndex = windowStart + 9 - scope.length
        val safeWindowEnd = if (windowEndIndex > scopeString.length) scopeString.length else windowEndIndex
        // Any non-digit fails toIntOrNull and returns false.
        scope = (((scope + scopeString.substring(windowStart, safeWindowEnd)).toIntOrNull() ?: return false) % 97).toString()
        windowStart = windowEndIndex
    }
    return scope.toInt() == 1
}
