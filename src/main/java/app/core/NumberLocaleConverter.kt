package app.core

import java.util.Locale

/**
 * Writes the digits of [text] as the current locale writes them: Arabic-Indic digits for the
 * Arabic-script languages, the text as it is otherwise.
 */
fun convertNumbersByLocale(text: String): String =
    if (Locale.getDefault().language in ARABIC_DIGIT_LANGUAGES) text.convertToArabicNumber() else text

private val ARABIC_DIGIT_LANGUAGES = setOf("ar", "ckb", "ku")
