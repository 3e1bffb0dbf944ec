/*
 * Number helpers round to whole numbers or to a decimal scale, format rounded values as text, pull
 * the first run of digits out of a string and build ordinal words. Decimal rounding goes through
 * BigDecimal. The ordinal entry point picks Persian when the context's locale is right-to-left and
 * English otherwise.
 */
package app.core

import android.content.Context
import android.icu.text.MessageFormat
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.roundToInt

fun round(number: Float): Int = number.roundToInt()

fun round(number: Double): Int = number.roundToInt()

fun Int.isNegative(): Boolean = this < 0

fun Int.isPositive(): Boolean = this >= 0

fun round(number: Double, scale: Int = 1, roundingMode: RoundingMode = RoundingMode.HALF_DOWN): Double {
    // Building from toString keeps the short decimal form, so with the default HALF_DOWN at scale
    // 1, 2.35 becomes 2.3 and 2.36 becomes 2.4.
    return BigDecimal(number.toString()).setScale(scale, roundingMode).toDouble()
}

fun round(number: Float, scale: Int = 1, roundingMode: RoundingMode = RoundingMode.HALF_DOWN): Float {
    return BigDecimal(number.toString()).setScale(scale, roundingMode).toFloat()
}

@JvmOverloads
fun roundToString(
    number: Double,
    scale: Int = 1,
    locale: Locale = Locale.getDefault(),
    roundingMode: RoundingMode = RoundingMode.HALF_DOWN
): String {
    // The rounded number's text is used as a format pattern with no arguments, so 3.14159 yields
    // "3.1".
    return String.format(locale, round(number, scale, roundingMode).toString())
}

@JvmOverloads
fun roundToString(
    number: Float,
    scale: Int = 1,
    locale: Locale = Locale.getDefault(),
    roundingMode: RoundingMode = RoundingMode.HALF_DOWN
): String {
    return String.format(locale, round(number, scale, roundingMode).toString())
}

fun String?.extractNumber(): String {
    // Null and empty input both return an empty string.
    if (this.isNullOrEmpty()) return ""
    val sb = StringBuilder()
    var isNumber = false
    // Only the first run of digits is kept, so "ab12c34" gives "12" and input without digits gives
    // "". isDigit also accepts non-ASCII Unicode digits.
    for (char in this.toCharArray()) {
        if (char.isDigit()) {
            sb.append(char)
            isNumber = true
        } else if (isNumber) {
            break
        }
    }
    return sb.toString()
}

fun Long.toEnglishOrdinal(context: Context): String {
    // ICU ordinal formatting, e.g. 2 becomes "2nd".
    val formatter = MessageFormat("{0,ordinal}", Locale("en"))
    return formatter.format(arrayOf(this))
}

fun Long.toFarsiOrdinal(context: Context): String {
    // The number is spelled out as Persian words, and the suffix rules below turn that cardinal
    // into an ordinal.
    val faFormat = MessageFormat("{0,spellout}", Locale("fa"))
    val formattedValue = faFormat.format(arrayOf(this))

    // Persian ordinals: 1 is irregular, numbers ending in 3 (but not 13) replace "سه" with "سوم"
    val lastNumber = this % 10
    // For 23, lastNumber is 3 and lastTwoNumber is 23, so the replacement branch runs. For 13, the
    // plain suffix is appended instead.
    val lastTwoNumber = this % 100

    return if (this == 1L) {
        "اول"
    } else if (lastNumber == 3L) {
        if (lastTwoNumber == 13L) {
            "${formattedValue}م"
        } else {
            formattedValue.removeSuffix("سه") + "سوم"
        }
    } else if (lastTwoNumber == 30L) {
        "$formattedValue ام"
    } else {
        "${formattedValue}م"
    }
}

fun Long.toOrdinalBasedOnCurrentLocale(context: Context): String {
    // Every right-to-left locale takes the Persian path, not only Persian itself.
    return if (context.isCurrentLocalRtl()) {
        this.toFarsiOrdinal(context)
    } else {
        this.toEnglishOrdinal(context)
    }
}
