/*
 * Reads the texts held by LocalDehkhodaTexts at the call site and casts them to BankAccountTexts.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.financial.units.bankaccounts.dehkhoda.BankAccountTexts

@Composable
@ReadOnlyComposable
fun getBankAccountTexts(): BankAccountTexts = LocalDehkhodaTexts.current as BankAccountTexts
