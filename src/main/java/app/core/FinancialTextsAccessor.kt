package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialTexts

val financialTexts: FinancialTexts
    /**
     * The composition's Context must implement FinancialTexts, or this cast throws.
     */
    @Composable @ReadOnlyComposable get() = LocalContext.current as FinancialTexts
