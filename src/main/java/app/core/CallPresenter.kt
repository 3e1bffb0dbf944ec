/*
 * Draws the call unit's screen in Compose from the collected CallUiState, so it redraws on each
 * new state. A full-size Box holds the navigator's "CALL_CONTAINER", where the child screens are
 * placed. While a call is placing or a duration is known, it also holds a green bar. Tapping the
 * bar sends CallClick to the presenter handler.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The call unit's view: its children (type picker, in-call screen, feedback) in "CALL_CONTAINER",
 * and, while a call goes on with the in-call screen closed, a bar back to it.
 */
class CallPresenter(
    navigatorContainer: NavigatorContainer,
    presenterHandler: PresenterHandler<CallUiState, CallUiAction>,
) : StateScreen<CallUiState, CallUiAction>(navigatorContainer, presenterHandler), CallInteractor.CallRouter {

    @Composable
    override fun View() {
        val state by collectState()
        Box(Modifier.fillMaxSize()) {
            // The bar shows when either condition holds, and it hides only when the call is not
            // placing and no duration is set.
            if (state.isCalling || state.timeDuration != null) {
                TextContainer(state.callTexts) {
                    // listOfNotNull drops a null duration, so the text never ends in "null". For
                    // example, a text "X" and a duration "00:42" give "X 00:42", and with no
                    // duration it is just "X".
                    Text(
                        listOfNotNull(getCallTexts().callClickGoInCallPage, state.timeDuration).joinToString(" "),
                        Modifier.align(Alignment.TopCenter).padding(8.dp)
                            .background(AppTheme.extraColors.green, RoundedCornerShape(16.dp))
                            .clickable { presenterHandler.handleEvent(CallUiAction.CallClick) }
                            .padding(horizontal = 16.dp, vertical = 6.dp),
                        color = Color.White,
                    )
                }
            }
            // Later children of a Box draw over earlier ones, so this container lies above the bar
            // wherever the two overlap.
            Container(navigatorContainer, "CALL_CONTAINER", Modifier.fillMaxSize())
        }
    }
}
