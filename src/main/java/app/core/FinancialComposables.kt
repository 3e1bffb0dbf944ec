/*
 * Supplies two ready-made composable lambdas for the financial screen. One draws the transaction
 * shimmer. The other renders FinancialScreen with a fixed sample state whose amounts are converted
 * to Arabic digits and whose callbacks do nothing.
 */
package app.core

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The sample passes its callbacks by position, so any change to the order or number of
 * FinancialScreen's parameters must be repeated here. Nothing emits to the trailing
 * MutableSharedFlow, so the screen receives no events.
 */
object FinancialComposables {

    /**
     * Draws only the loading placeholder and needs no state.
     */
    internal val shimmerContentLambda: @Composable () -> Unit = {
        FinancialTransactionShimmer()
    }

    // Sample state with fixed balances, no-op callbacks and an idle event flow
    internal val screenContentLambda: @Composable () -> Unit = {
        val editIban = getFinancialTexts().editIban
        val s = convertToArabicNumber("17500")
        val s1 = convertToArabicNumber("5000")
        FinancialScreen(
            FinancialUiState(
                realPaymentFailed = false,
                showContent = false,
                showRealPayment = true,
                loading = true,
                hasMore = true,
                showNoTransaction = true,
                isIbanEdit = true,
                showCurrentBalance = true,
                showBlockedBalance = true,
                showDebtInfo = true,
                showIbanSection = true,
                ibanEditTitle = editIban,
                currentBalanceAmount = s,
                blockedBalanceAmount = s1
            ),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            MutableSharedFlow()
        )
    }
}
