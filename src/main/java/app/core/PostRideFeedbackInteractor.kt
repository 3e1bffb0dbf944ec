/*
 * Drives the post-ride feedback screen. On attach, it routes each UI event from the state producer
 * to a matching suspend handler launched in interactorScope. It then seeds the UI state from the
 * data provider's post-ride data and feedback TTL. While the unit is active, each emission of the
 * TTL stream closes the feedback. Texts arrive later through onDehkhodaTextNotify and are merged
 * into the same state.
 */
package app.core

import app.core.PostRideFeedbackUiEvent as UiEvent
import android.os.Bundle

import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import cab.snapp.driver.ride.units.postRideFeedback.api.PostRideFeedbackActions
import cab.snapp.driver.ride.units.postRideFeedback.dehkhoda.PostRideFeedBackTexts
import cab.snapp.driver.ride.units.postride.api.PostRideActions
import cab.snapp.driver.ride.units.postride.api.PostRideBottomSheetActions

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch


class PostRideFeedbackInteractor : UnitPresenterBase<
    PostRideFeedbackInteractor,
    PostRideFeedbackState,
    PostRideFeedbackInteractor.PostRideFeedbackView,
    PostRideDataProvider,
    PostRideFeedBackTexts,
    RideDehkhodaKeys>() {

    interface PostRideFeedbackView : BaseView

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<PostRideFeedBackTexts, RideDehkhodaKeys>>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var postRideActions: MutableSharedFlow<PostRideActions>

    @Inject
    lateinit var postRideBottomSheetActions: MutableSharedFlow<PostRideBottomSheetActions>

    @Inject
    lateinit var rideFeedbackActions: MutableSharedFlow<PostRideFeedbackActions>

    @Inject
    lateinit var postRideToRatingAction: MutableSharedFlow<PostRideToRatingAction>

    @Inject
    lateinit var state: StateProducer<PostRideFeedbackUiState, UiEvent>

    override fun onActive() {
        super.onActive()
        // bindToLifecycle ends the TTL subscription with the unit's lifecycle. Every emission
        // before that calls closePostRideFeedback, not just the first.
        dataProvider.postRideFeedbackTtl.compose(bindToLifecycle()).subscribe { closePostRideFeedback() }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Events are collected before the initial state updates below. Each branch starts its own
        // coroutine, so a slow handler does not block later events.
        state.collectEvents { event ->
            when (event) {
                is UiEvent.ContinueEvent -> interactorScope.launch { closeButtonMutations() }
                is UiEvent.ReloadEvent -> interactorScope.launch { yesButtonMutations() }
                is UiEvent.CancelEvent -> interactorScope.launch { noButtonMutations() }
                is UiEvent.RatingUpdate -> interactorScope.launch { updateRatingReason(event.rate) }
                is UiEvent.SwitchClick -> {
                    // A single switch event carries the new checked value, which selects the on or
                    // the off handler.
                    if (event.isChecked) {
                        interactorScope.launch { switchOnMutations() }
                    } else {
                        interactorScope.launch { switchOffMutations() }
                    }
                }
                is UiEvent.DismissEvent -> {
                    interactorScope.launch { dismissRideRating() }
                }
            }
        }
        // The finished ride's message, incomes and page time come first; then whether the
        // question is asked as a star rating. The texts are filled in later by
        // onDehkhodaTextNotify.
        val fares: Fares = dataProvider.postRideData
        state.update {
            it.copy(message = fares.message, pureIncome = fares.income.toDouble(), pureTodayIncome = fares.todayIncome.toDouble(), timer = dataProvider.postRideFeedbackTtlSeconds)
        }
        state.update(RideRatingLambda(this, 0) as (PostRideFeedbackUiState) -> PostRideFeedbackUiState)
    }

    /**
     * The tag is a fixed string. savedInstanceState always returns null, so this unit supplies no
     * bundle of its own.
     */
    override val savedInstanceTag: String?
        get() = "RIDE_FEEDBACK_TAG"
    override val savedInstanceState: Bundle?
        get() = null

    override fun onDehkhodaTextNotify(texts: PostRideFeedBackTexts) {
        super.onDehkhodaTextNotify(texts)
        // The texts change in one update.
        state.update {
            // copy replaces only the texts field, so the message, incomes, timer and rating set
            // earlier are kept.
            it.copy(texts = texts)
        }
    }
}
