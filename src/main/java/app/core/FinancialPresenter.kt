/*
 * Compose view of the financial home. It reads the UI state from presenterHandler, draws
 * FinancialScreen with it, and turns each user callback into a DialogAction sent back through
 * handleEvent. State flows down and events flow up through that one handler. The paged
 * transactions arrive on their own through transactionFlow, which the interactor assigns; until
 * then the list sees an empty flow. Child units draw in the navigator container that lies over the
 * screen, under FINANCIAL_CONTAINER, the name the router attaches them with.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The financial home's view: the credit and cash-out over the paged transactions, and the
 * container its bank accounts and top-up units open in.
 */
class FinancialPresenter(
    private val composableHolder: ComposableHolderWrapper,
    @JvmField val presenterHandler: PresenterHandler<FinancialUiState, DialogAction>,
    private val windowPreferencesApplier: Provider<WindowPreferencesApplier>,
) : FinancialInteractor.FinancialView, ComposeViewConstructor {

    /** Set by the interactor once the presenter is attached. */
    @get:JvmName("transactionFlowValue")
    var transactionFlow: Flow<PagingData<Transaction>> = emptyFlow()

    /**
     * Returns whichever flow is assigned when this is called, so a caller that reads it before the
     * interactor sets it gets the empty flow.
     */
    override fun getTransactionFlow(): Flow<PagingData<Transaction>> = transactionFlow

    override val composeViewConstructor: ComposeViewConstructor get() = this

    /**
     * The holder given at construction also serves as the container that attached child units draw
     * in.
     */
    override val navigatorContainer: NavigatorContainer get() = composableHolder

    override fun onAttach() = Unit

    override fun onDetach() = Unit

    @Composable
    override fun View() {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below started, and
        // the by delegate recomposes View on each new state.
        val state by presenterHandler.uiState.collectAsStateWithLifecycle()
        // A bound reference to handleEvent, so every lambda below sends its action to the same
        // handler.
        val send = presenterHandler::handleEvent
        ApplyWindowPreferences(windowPreferencesApplier)
        TextContainer(state.financialTexts) {
            Box(modifier = Modifier.fillMaxSize()) {
                FinancialScreen(
                    uiState = state,
                    onAddCreditClick = { send(DialogAction.AddCreditClicked) },
                    onCloseButtonClick = { send(DialogAction.CloseClicked) },
                    onAddBankAccountButtonClick = { send(DialogAction.IbanSelected) },
                    onSecondaryAddCardClick = { send(DialogAction.SecondaryAddCardClicked) },
                    onCashOutSettingClicked = { send(DialogAction.CashOutSettingClicked) },
                    onInstantCashOutActionButtonClicked = { send(DialogAction.InstantCashOutActionButtonClicked) },
                    onInstantCashOutPositiveButtonClicked = { send(DialogAction.InstantCashOutPositiveButtonClicked) },
                    onSetInstantCashOutSettingDialogButtonEnabling = { send(DialogAction.OnSetInstantCashOutSettingDialogButtonEnabling(it)) },
                    onChangeCashOutMethod = { send(DialogAction.ChangeCashOutMethod) },
                    onDismissCashOutSettingDialog = { send(DialogAction.CashOutSettingDialogDismissed) },
                    onDismissCashOutDialog = { send(DialogAction.CashOutDialogDismissed) },
                    onShowConfirmTransactionDialog = { send(DialogAction.TransactionDialogShown) },
                    onClickPositiveButtonConfirmTransactionDialog = { send(DialogAction.TransactionDialogPositiveClicked(it)) },
                    onDismissConfirmTransactionDialog = { send(DialogAction.ConfirmTransactionDialogDismissed) },
                    successToastShown = { send(DialogAction.SuccessMessageShown) },
                    errorToastShown = { send(DialogAction.ErrorMessageShown) },
                    infoToastShown = { send(DialogAction.InfoMessageShown) },
                    onItemTransactionClick = { send(DialogAction.OnTransactionItemClick(it)) },
                    transactionFlow = transactionFlow,
                )
                // It is drawn after FinancialScreen in the same Box and fills it, so an attached
                // child unit covers the screen.
                navigatorContainer.Container(FINANCIAL_CONTAINER, modifier = Modifier.fillMaxSize())
            }
        }
    }

    companion object {
        const val FINANCIAL_CONTAINER = "FINANCIAL_CONTAINER"
    }
}
