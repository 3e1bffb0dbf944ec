/*
 * Rewrites the decimal digits in strings as Western, Arabic-Indic or Persian digits, picking the
 * target from the device locale or from how a locale formats zero. Every conversion ends in
 * convertNumbersToTargetByZeroCharCode, which shifts each digit by the gap between its own
 * script's zero and the target zero. The file also reads the first configured locale and the
 * current keyboard language tag.
 */
package app.core

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.text.NumberFormat
import java.util.Locale

/**
 * Gives Persian digits when the first configured locale is one of the four languages checked in
 * isCurrentLocalRtl, so Arabic and Kurdish locales also get Persian rather than Arabic digits, and
 * Western digits otherwise.
 */
fun String.changeNumbersBasedOnCurrentLocale(context: Context): String{
    return if (context.isCurrentLocalRtl()) {
        convertToPersianNumber()
    } else{
        convertToEnglishNumber()
    }
}

/**
 * Replaces the digits with the digits of [locale], taken from the way the locale formats zero.
 */
internal fun  String.convertNumbersByLocale(locale: Locale = Locale.getDefault()): String{
    // ckb is formatted with the Arabic locale of the same country
    val fixedLocale = if (locale.language == "ckb"){
        Locale("ar", locale.country)
    } else {
        locale
    }

    val newZeroChar = NumberFormat.getInstance(fixedLocale).format(0)
    val newZeroCharCode = newZeroChar.codePointAt(0)

    return convertNumbersToTargetByZeroCharCode(newZeroCharCode)
}

/**
 * zeroCharCode: character code of the target "zero" digit (e.g. Persian: 1776, Arabic: 1632)
 */
internal fun  String.convertNumbersToTargetByZeroCharCode(zeroCharCode: Int): String{
    val string = this
    val sb = StringBuilder(string)
    string.forEachIndexed { index, char  ->
        val char = string[index]
        char.digitToIntOrNull()?.let {
            // digitToIntOrNull accepts decimal digits of any Unicode script, so subtracting the
            // value gives that script's zero: '5' (0x35) minus 5 is 0x30.
            val charCode = char.code - it
            if (charCode != zeroCharCode) {
                val newDiff = charCode - zeroCharCode
                // Shifting by the zero gap keeps the digit value: for Persian, 0x35 - (0x30 -
                // 0x6F0) gives 0x6F5.
                val newDesiredChar = ( char.code - newDiff).toChar()
                sb.setCharAt(index, newDesiredChar)
            }
        }
    }
    return sb.toString()
}

internal fun  String.convertToArabicNumber(): String{
    return convertNumbersToTargetByZeroCharCode(0x0660)
}

internal fun  String.convertToPersianNumber(): String{
    return convertNumbersToTargetByZeroCharCode(0x06F0)
}

internal fun  String.convertToEnglishNumber(): String{
    return convertNumbersToTargetByZeroCharCode(0x0030)
}

/**
 * Language tag of the current input method subtype.
 */
fun View.getCurrentInputLanguage(): String{
    val ims = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Gives an empty string when no subtype is active.
    return ims.currentInputMethodSubtype?.languageTag.orEmpty()
}

internal fun Context.getCurrentLocal(): Locale{
    return resources.configuration.locales.get(0)
}

internal fun Context.isCurrentLocalRtl(): Boolean{
    val currentLocalLanguage = getCurrentLocal().language
    val isRtl = (
            currentLocalLanguage == "fa" ||
                    currentLocalLanguage == "ug" ||
                    currentLocalLanguage == "ar" ||
                    currentLocalLanguage == "ckb"
            )
    return isRtl
}
