package app.core

import android.annotation.SuppressLint
import android.os.Bundle

import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.ride.units.inrideoffer.api.InRideOfferActions
import cab.snapp.driver.ride.units.inrideoffer.dehkhoda.InRideOfferTexts
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class InRideOfferFragment : UnitPresenterBase<InRideOfferFragment, InRideOfferRouter, InRideOfferFragment.InRideOfferListener, InRideOfferDataProvider, InRideOfferTexts, RideDehkhodaKeys>() {

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var state: StateProducer<InRideOfferUiState, InRideOfferAction>

    @Inject
    lateinit var inRideOfferActions: MutableSharedFlow<InRideOfferActions>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<InRideOfferTexts, RideDehkhodaKeys>>

    /**
     * Always null, so nothing is restored from a saved bundle.
     */
    override val savedInstanceState: Bundle?
        get() = null

    override val savedInstanceTag: String
        get() = "InRideOffer_TAG"

    /**
     * Read from the current state, so it reflects the latest text update.
     */
    val texts: InRideOfferTexts get() = state.value.texts

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Subscribes on IO and applies updates on the main thread. It is bound to the lifecycle,
        // so it ends with it.
        dataProvider.inRideOffer()
            .subscribeOn(BackgroundSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .compose(bindToLifecycle())
            .compose(AppUtils.bindError())
            .subscribe { offer -> state.update { copy(offer = offer) } }

        // Only these two actions are handled here. Any other action is ignored.
        state.collectEvents { action ->
            when (action) {
                is InRideOfferAction.OnAcceptOfferLongClick -> handleEventOnAcceptOfferLongClick()
                is InRideOfferAction.OnShownToasts -> handleStateOnShownToasts()
                else -> Unit
            }
        }
    }

    override fun onDehkhodaTextNotify(texts: InRideOfferTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update { copy(texts = texts) }
    }

    override fun onActive() {
        super.onActive()
    }

    private suspend fun handleEventOnAcceptOfferLongClick() {
        inRideOfferActions.emit(InRideOfferActions.PENDING)
        state.update { copy(acceptButtonLoading = true) }
        // launch returns at once, so the accept request runs apart from this function. Only a
        // DataLayerError turns into a toast, and CONFIRMED is emitted only after inRideAccept
        // returns.
        interactorScope.launch(CoroutineExceptionHandler { _, throwable ->
            if (throwable is DataLayerError) handleStateShowErrorToastFromThrowable(throwable)
        }) {
            dataProvider.inRideAccept()
            inRideOfferActions.emit(InRideOfferActions.CONFIRMED)
        }
        state.update { copy(acceptButtonLoading = false) }
    }

    private fun handleStateOnShownToasts() {
        // Clears the toast so the same message is not shown again.
        state.update { copy(toastMessage = null) }
    }

    private fun handleStateShowErrorToastFromThrowable(error: DataLayerError) {
        // Uses the localized default message when the error carries no message.
        state.update { copy(toastMessage = error.message ?: this@InRideOfferFragment.texts.defaultErrorMessage) }
    }

    interface InRideOfferListener : ComposePresenterContract {
        override fun getComposeViewConstructor(): ComposeViewConstructor

        override fun getNavigatorContainer(): NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }

    companion object {
        const val IN_RIDE_OFFER_NOTIFICATION_ID = 1399
    }
}
