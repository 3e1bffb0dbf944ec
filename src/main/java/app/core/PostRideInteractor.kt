/*
 * Drives the post-ride screen's UI state from shared flows injected into it. On attach, it
 * collects ride-finished events from the in-ride flow, finish errors from the post-ride event flow
 * and lock actions from the bottom-sheet flow, turning each into a state update. Dialog events
 * coming back from the state producer reset the matching flag, so each error or toast is raised
 * once per incoming event. Back presses are forwarded as a navigate-back action on the post-ride
 * action flow.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import cab.snapp.driver.ride.units.postride.api.PostRideActions
import cab.snapp.driver.ride.units.postride.api.PostRideBottomSheetActions
import cab.snapp.driver.ride.units.postride.dehkhoda.PostRideTexts
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PostRideInteractor :
    UnitPresenterBase<PostRideInteractor, PostRideRouter, PostRideInteractor.PostRideView, PostRideDependencies, PostRideTexts, RideDehkhodaKeys>() {

    @Inject
    lateinit var postRideActions: MutableSharedFlow<PostRideActions>

    @Inject
    lateinit var inRideEvents: MutableSharedFlow<Pair<String, Any>>

    @Inject
    lateinit var postRideBottomSheetActions: MutableSharedFlow<PostRideBottomSheetActions>

    @Inject
    lateinit var postRideEvents: MutableSharedFlow<Pair<String, Any>>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<PostRideTexts, RideDehkhodaKeys>>

    @Inject
    lateinit var state: StateProducer<PostRideUiState, DialogState2>

    interface PostRideView : BaseView

    override val savedInstanceTag: String get() = "PostRide_TAG"

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Mark one-shot dialog events as consumed once they are delivered
        state.collectEvents { event ->
            when (event) {
                DialogState2.ShowFinishError -> finishErrorShown()
                DialogState2.ShowForceFinished -> forceFinishedShown()
            }
        }

        // Each collector gets its own coroutine because collecting a shared flow never completes,
        // so a second collect placed after the first in one coroutine would never start.
        interactorScope.launch {
            inRideEvents.collect { event ->
                if (event.first == "ride_finished") {
                    forceFinished()
                }
            }
        }

        interactorScope.launch {
            // A FINISH_ERROR event reaches finishError only if its second element is a String;
            // other payload types are dropped by the safe cast.
            postRideEvents.collect { event ->
                if (event.first == "FINISH_ERROR") {
                    (event.second as? String)?.let { error ->
                        finishError(error)
                    }
                }
            }
        }

        interactorScope.launch {
            postRideBottomSheetActions.collect { action ->
                if (action == PostRideBottomSheetActions.Lock) {
                    lockView(true)
                } else {
                    lockView(false)
                }
            }
        }
    }

    /**
     * Returns null on every read, so this interactor supplies no bundle of its own.
     */
    override val savedInstanceState: Bundle? get() = null

    /**
     * Returns true at once to mark the press as handled, while the emit itself runs later in the
     * interactor scope.
     */
    override fun onBackPressed(): Boolean {
        interactorScope.launch {
            postRideActions.emit(PostRideActions.NAVIGATE_BACK)
        }
        return true
    }

    override fun onDehkhodaTextNotify(texts: PostRideTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update { it.copy(texts = texts) }
    }

    private fun finishError(message: String) {
        state.update { it.copy(showError = message) }
    }

    /**
     * Resetting to null hides the error, so a later FINISH_ERROR with the same message shows it
     * again.
     */
    private fun finishErrorShown() {
        state.update { it.copy(showError = null) }
    }

    private fun forceFinished() {
        state.update { it.copy(showRideForceFinishedToast = true) }
    }

    /**
     * Clearing the flag after display lets the next ride_finished event raise the toast again.
     */
    private fun forceFinishedShown() {
        state.update { it.copy(showRideForceFinishedToast = false) }
    }

    private fun lockView(isLocked: Boolean) {
        state.update { it.copy(lockView = isLocked) }
    }

}
