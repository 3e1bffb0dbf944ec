package app.core

import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import cab.snapp.driver.common.paging.BalyComposePager
import cab.snapp.driver.financial.units.topup.dehkhoda.TopUpTexts
import kotlinx.coroutines.rx2.await

// The calls of the financial screens in the form they make them.

/** [PresenterHandler.handleEvent] under the name the top-up view gives it. */
fun <S, E> PresenterHandler<S, E>.emitEvent(event: E) = handleEvent(event)

/** A snackbar look as the top-up view names it. */
class SnackbarStyle(val type: SnackbarInAppType)

/** The snackbar looks the top-up view names. */
object SnackbarDefaults {
    val SnackbarDefaultsHolder = SnackbarStyle(SnackbarInAppType.Error)
    val SnackbarStyleSpec = SnackbarStyle(SnackbarInAppType.Info)
    val SnackbarSuccessStyle = SnackbarStyle(SnackbarInAppType.Success)
    val Error = SnackbarInAppType.Error
}

/** [SnackbarInApp] as the top-up view calls it: shown while composed, [onActionPerform] once shown. */
@Composable
fun SnackbarInApp(message: String, showWithAnimation: Boolean, snackbarStyleSpec: SnackbarStyle, onActionPerform: () -> Unit) =
    SnackbarInApp(message = message, style = snackbarStyleSpec.type, show = true, onShown = onActionPerform, animate = showWithAnimation)

/** [SnackbarInApp] as the financial home calls it. */
@Composable
fun SnackbarInApp(text: String, isVisible: Boolean, style: SnackbarInAppType, onDismiss: () -> Unit) =
    SnackbarInApp(message = text, style = style, show = isVisible, onShown = onDismiss)

/** Reads the driver's credit again (after a payment, or when the top-up opens). */
suspend fun CreditRepository.refreshCredit(isAfterPayment: Boolean) {
    runCatching { fetchDriverCredit().await() }
}

/** The [BackdropScaffoldState]'s front layer offset as a state; far down until it is laid out. */
@OptIn(ExperimentalMaterialApi::class)
val BackdropScaffoldState.offset: State<Float>
    get() = object : State<Float> {
        override val value: Float get() = runCatching { requireOffset() }.getOrDefault(Float.MAX_VALUE)
    }

/** [ComposePager] with the names the financial home gives its callbacks. */
fun <T : Any> FinancialInteractor.ComposePager(
    dataLoadingStatusListener: (Boolean) -> Unit,
    requestLoadPage: suspend (Int) -> List<T>,
    onRequestFailed: (Throwable) -> Unit,
    onTransactionListEmpty: () -> Unit,
    scrollToTopItem: (List<T>, Int) -> Unit,
): ComposePager<T> = BalyComposePager(dataLoadingStatusListener, requestLoadPage, onRequestFailed, onTransactionListEmpty, scrollToTopItem)

// The top-up texts under the names the top-up presenter reads them.
val TopUpTexts.bankTopUpMinAmountMessagePattern: String get() = topUpPaymentBankMinimumLimitError
val TopUpTexts.bankTopUpMaxAmountMessagePattern: String get() = topUpPaymentBankMaximumLimitError
val TopUpTexts.ussdTopUpMinAmountMessagePattern: String get() = topUpPaymentUssdMinimumLimitError
val TopUpTexts.ussdTopUpMaxAmountMessage: String get() = topUpPaymentMaximumLimitError
val TopUpTexts.topUpPaymentLimitError: String get() = topUpPaymentMaximumLimitError
val TopUpTexts.topUpSnappCardDefaultError: String get() = topUpSnappCardPaymentDefaultError
val TopUpTexts.topUpSnappCardInvalidCodeError: String get() = topUpPaymentInvalidSnappCardError
val TopUpTexts.topUpSnappCardUnusableError: String get() = topUpPaymentUnusableSnappCardError
