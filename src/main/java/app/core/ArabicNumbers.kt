package app.core

/** Writes the digits of a text in Arabic-Indic form, as the ride screens show amounts. */
object ArabicNumberConverter {
    fun convertToArabicNumber(text: String): String = text.convertToArabicNumber()
}
