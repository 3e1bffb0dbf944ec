package app.core

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Amounts as the screens show them: thousands grouped, up to two decimals, none when whole. */
object NumberFormatter {
    @JvmStatic
    @JvmOverloads
    fun formatDouble(value: Double, locale: Locale = Locale.getDefault()): String =
        DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(locale)).format(value)
}

/** This amount formatted; see [NumberFormatter.formatDouble]. */
fun Double.formatDouble(locale: Locale = Locale.getDefault()): String = NumberFormatter.formatDouble(this, locale)

fun formatDouble(value: Double): String = NumberFormatter.formatDouble(value)

/** [text] with its digits in Arabic-Indic form. */
fun convertToArabicNumber(text: String): String = text.convertToArabicNumber()
