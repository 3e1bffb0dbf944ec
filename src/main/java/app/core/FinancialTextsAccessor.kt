package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialTexts

val financialTexts: FinancialTexts
    /**
     * The enclosing TextContainer's texts must be FinancialTexts, or this cast throws.
     */
    @Composable @ReadOnlyComposable get() = LocalDehkhodaTexts.current as FinancialTexts
