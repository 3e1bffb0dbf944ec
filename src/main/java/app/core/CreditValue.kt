/*
 * Wraps a credit amount with a display string built once from it, and a text color that each
 * subclass takes from the app theme.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

sealed class CreditValue(val creditValue: Double) {
    /**
     * Evaluated once in the constructor, so every later read returns the same string.
     */
    val formatedCreditString: String = creditValue.formatDouble().convertToArabicNumber()

    /**
     * Composable, so the color can only be read during composition.
     */
    @Composable
    abstract fun getTextColor(): Color

    class RedCredit(creditValue: Double) : CreditValue(creditValue) {

        @Composable
        override fun getTextColor(): Color = AppTheme.extraColors.redDark
    }

    class InverseCredit(creditValue: Double) : CreditValue(creditValue) {

        @Composable
        override fun getTextColor(): Color = AppTheme.extraColors.inverse
    }
}
