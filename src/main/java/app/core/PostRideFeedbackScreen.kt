/*
 * Draws the feedback sheet from the state producer's UI state and turns each control into a
 * PostRideFeedbackUiEvent sent to the presenter handler. The first part shows the payment message,
 * the incomes and the countdown. The second part holds the question, or the star rating, and the
 * stay-online switch. The switch is the only control with local state: it flips its own value and
 * then reports that value.
 */
package app.core

import app.core.PostRideFeedbackUiEvent as UiEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * The post-ride feedback sheet: the payment message with the ride's and today's income and the
 * page's countdown, then the post-ride question (yes or no, or the star rating) and the
 * stay-online switch.
 */
class PostRideFeedbackScreen(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<PostRideFeedbackUiState, UiEvent>,
) : PostRideFeedbackInteractor.PostRideFeedbackView, ComposeViewConstructor {

    override val composeViewConstructor: ComposeViewConstructor get() = this

    override fun onAttach() {}

    override fun onDetach() {}

    @Composable
    override fun View() {
        // Collects only while the lifecycle is at least STARTED, so the sheet stops redrawing from
        // state when it is not visible.
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        // Keyed on switchGroupIsVisibleAndChecked, so each change of that flag recreates the
        // state, reset to checked, whatever the driver toggled before.
        val switchState = remember(uiState.switchGroupIsVisibleAndChecked) { mutableStateOf(true) }
        // Created once and never changed here; it is only passed down to PostRideQuestion.
        val switchLoading = remember { mutableStateOf(false) }
        TextContainer(uiState.texts) {
            Column(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.background)) {
                // The close button sends ContinueEvent, and dismissing the rating sends
                // DismissEvent; the countdown shows state.timer.
                PostRideMessageAndTotalPrice(
                    message = uiState.message,
                    income = uiState.pureIncome,
                    todayIncome = uiState.pureTodayIncome,
                    onCloseButtonClick = { presenterHandler.handleEvent(UiEvent.ContinueEvent) },
                    countdownSeconds = uiState.timer,
                    dismissRideRating = { presenterHandler.handleEvent(UiEvent.DismissEvent) },
                )
                // The switch flips its local value before sending it: from checked, one tap sets
                // false and sends SwitchClick(false). A second tap sends SwitchClick(true).
                PostRideQuestion(
                    onYesButtonClick = { presenterHandler.handleEvent(UiEvent.ReloadEvent) },
                    onNoButtonClick = { presenterHandler.handleEvent(UiEvent.CancelEvent) },
                    switchState = switchState,
                    switchLoadingVisibilityState = switchLoading,
                    switchClick = {
                        switchState.value = !switchState.value
                        presenterHandler.handleEvent(UiEvent.SwitchClick(switchState.value))
                    },
                    switchVisible = uiState.switchGroupIsVisibleAndChecked,
                    isRatingQuestion = uiState.onRideRating,
                    updateRatingReason = { presenterHandler.handleEvent(UiEvent.RatingUpdate(it)) },
                    elevation = 0f,
                )
            }
        }
    }
}
