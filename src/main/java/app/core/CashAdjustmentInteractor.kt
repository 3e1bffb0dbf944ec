/*
 * Runs a cash-collection screen by turning three inputs into updates on one injected
 * StateProducer: UI events from the producer itself, actions from a shared flow, and screen data
 * from another shared flow. Each entered amount is stored in the data provider's collectedCash. It
 * is then checked against shouldPayCash and maxCap, taken from cashAdjustmentData.lastValue(), and
 * the check sets error text and isConfirmEnabled. On Done, an amount above what is due opens a
 * confirmation dialog first; otherwise, or after confirming, submitCollectedCash is launched and
 * the confirm button shows loading. All collection starts in onAttach, so the handlers only run
 * after attach.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CashAdjustmentInteractor : BaseInteractor<CashAdjustmentInteractor, CashAdjustmentRouter, CashAdjustmentInteractor.CashAdjustmentHost, CashAdjustmentDataProvider>() {

    @Inject
    lateinit var actions: MutableSharedFlow<CashAdjustmentAction>

    @Inject
    lateinit var cashAdjustmentData: MutableSharedFlow<CashAdjustmentData>

    @Inject
    lateinit var state: StateProducer<CashAdjustmentUiState, CashAdjustmentEvent>

    @Inject
    lateinit var postRideEvents: Flow<Pair<String, Any>>

    override val savedInstanceTag = "CashAdjustment_TAG"
    /**
     * Fixed to null, so this interactor offers no saved state of its own.
     */
    override val savedInstanceState: Bundle? = null

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        state.collectEvents { event ->
            when (event) {
                CashAdjustmentEvent.ClearCashClick -> handleClearCashClick()
                CashAdjustmentEvent.ConfirmPositiveClick -> handleEventConfirmPositiveClick()
                CashAdjustmentEvent.DoneAction -> handleEventDoneAction()
                is CashAdjustmentEvent.OnCollectPriceChange -> handleEventOnCollectPriceChange(event.price)
                // A negative click only closes the dialog, just as the CloseConfirmDialog action
                // does.
                CashAdjustmentEvent.ConfirmNegativeClick -> handleStateCloseConfirmDialog()
                else -> Unit
            }
        }

        // Collecting a shared flow suspends for as long as the scope lives, so each flow needs its
        // own launch; putting both in one coroutine would leave the second one never collected.
        interactorScope.launch {
            actions.collect { action ->
                when (action) {
                    CashAdjustmentAction.CloseConfirmBottomSheet -> handleStateCloseConfirmBottomSheet()
                    CashAdjustmentAction.CloseConfirmDialog -> handleStateCloseConfirmDialog()
                    is CashAdjustmentAction.ConfirmButtonLoading -> handleStateConfirmButtonLoadingState(action.isLoading)
                    else -> Unit
                }
            }
        }
        interactorScope.launch {
            cashAdjustmentData.collect { data ->
                handleStateLoadData(data)
            }
        }
    }

    /**
     * Back is consumed while a confirm dialog is open and just closes it; any other back press
     * goes to the base behaviour.
     */
    override fun onBackPressed(): Boolean {
        val state = state.value
        return if (state.confirmDialogState is ConfirmDialog) {
            this.state.update(CloseConfirmDialogUpdate)
            true
        } else {
            super.onBackPressed()
        }
    }

    private fun handleClearCashClick() {
        state.update(ClearCollectedCashErrorUpdate)
        setConfirmEnabled(false)
    }

    private fun handleEventConfirmPositiveClick() {
        // The launch returns at once, so the dialog closes and loading shows without waiting for
        // the submit. Loading is only turned off by a later ConfirmButtonLoading action.
        interactorScope.launch {
            dataProvider.submitCollectedCash()
        }
        state.update(CloseConfirmDialogUpdate)
        state.update(ConfirmButtonLoadingUpdate(true))
    }

    private fun handleEventDoneAction() {
        val collectedCashValue = state.value.cashAdjustmentCollectedCashValue
        val collectedErrorText = state.value.cashAdjustmentCollectedErrorText
        // Done does nothing while error text is shown or the amount is null or 0.0. With
        // shouldPayCash 50, an amount of 60 opens the dialog and an amount of 50 submits at once.
        // With no data, shouldPayCash falls back to 0.0, so any positive amount asks for
        // confirmation.
        if (collectedErrorText.isNullOrBlank() && collectedCashValue != null && collectedCashValue != 0.0) {
            val shouldPayCash = cashAdjustmentData.lastValue()?.shouldPayCash ?: 0.0
            // Collecting more than the amount due needs an explicit confirmation first
            if (dataProvider.collectedCash > shouldPayCash) {
                state.update(ShowConfirmDialogUpdate)
            } else {
                state.update(ConfirmButtonLoadingUpdate(true))
                interactorScope.launch {
                    dataProvider.submitCollectedCash()
                }
            }
        }
    }

    private fun handleEventOnCollectPriceChange(price: Double) {
        dataProvider.collectedCash = price
        val shouldPayCash = cashAdjustmentData.lastValue()?.shouldPayCash ?: 0.0
        val maxCap = cashAdjustmentData.lastValue()?.maxCap ?: 0.0
        // Validate the entered amount against the amount due and the upper cap
        when {
            dataProvider.collectedCash == 0.0 -> {
                state.update(ClearCollectedCashErrorUpdate)
                setConfirmEnabled(false)
            }
            dataProvider.collectedCash <= maxCap && dataProvider.collectedCash > shouldPayCash -> {
                setConfirmEnabled(true)
                state.update(ClearCollectedCashErrorUpdate)
            }
            dataProvider.collectedCash > maxCap -> {
                state.update(MaxCapErrorUpdate(this))
                setConfirmEnabled(false)
            }
            dataProvider.collectedCash == shouldPayCash -> {
                state.update(ClearCollectedCashErrorUpdate)
                setConfirmEnabled(true)
            }
            dataProvider.collectedCash < shouldPayCash -> {
                state.update(ShouldPayCashErrorUpdate(this))
                setConfirmEnabled(false)
            }
        }
        // Runs after whichever branch was taken, so the shown value is updated even when the
        // amount is rejected.
        state.update(CollectedCashValueUpdate(this))
    }

    private fun handleStateCloseConfirmBottomSheet() {
        state.update(CloseConfirmBottomSheetUpdate)
    }

    private fun handleStateCloseConfirmDialog() {
        state.update(CloseConfirmDialogUpdate)
    }

    private fun handleStateConfirmButtonLoadingState(isLoading: Boolean) {
        state.update(ConfirmButtonLoadingUpdate(isLoading))
    }

    private fun handleStateLoadData(data: CashAdjustmentData) {
        state.update(LoadDataUpdate(data))
    }

    interface CashAdjustmentHost : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer
        override fun onAttach()
        override fun onDetach()
    }

    /**
     * Changes only isConfirmEnabled on a copy of the current state. The parameter hides the field,
     * which is why this.state is needed.
     */
    fun setConfirmEnabled(state: Boolean) {
        this.state.update { uiState -> uiState.copy(isConfirmEnabled = state) }
    }

    companion object {
        const val FINISH_ERROR = "FINISH_ERROR"
    }
}
