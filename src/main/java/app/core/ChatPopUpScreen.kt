/*
 * Renders a chat pop-up as a modal bottom sheet laid over a body that can show a disconnection
 * error dialog. Values come from ChatPopUpState, and user actions go back out through the
 * callbacks. The sheet starts fully expanded. Back presses and drags move it toward hidden, and
 * once it settles hidden, onBackClick is called to leave the screen.
 */
package app.core

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChatPopUpScreen(
    uiState: ChatPopUpState,
    messageItemClick: (Pair<Int, String>) -> Unit,
    sendButtonClick: (String, Int) -> Unit,
    goToChatScreen: () -> Unit,
    onBackClick: () -> Unit,
    retry: () -> Unit,
    onDismissConnectionDialog: () -> Unit
) {
    // With skipHalfExpanded the sheet does not rest at half height, so in normal use it moves only
    // between expanded and hidden.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded, skipHalfExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // hide bottomSheet on back click if visible
    BackHandler(sheetState.isVisible) {
        // hide() suspends while it animates, so it needs a coroutine. When it finishes, the effect
        // below sees Hidden and calls onBackClick.
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    // once the sheet settles, hide it from half-expanded or close the screen when hidden
    LaunchedEffect(sheetState.currentValue) {
        // The key is currentValue, so this runs again each time the sheet settles. On first
        // composition the value is Expanded, which falls to the else branch and does nothing.
        when (sheetState.targetValue) {
            ModalBottomSheetValue.HalfExpanded -> sheetState.hide()
            // Ending hidden always closes the screen, whether the sheet got there by a back press
            // or a drag down.
            ModalBottomSheetValue.Hidden -> onBackClick()
            else -> Unit
        }
    }

    TextContainer(texts = uiState.texts) {
        // The transparent background lets the sheet content and the rounded top corners set its
        // look. The body's error dialog reuses onBackClick for cancel.
        ModalBottomSheetLayout(
            sheetContent = {
                ChatPopUpSheetContent(messageItemClick = messageItemClick,
                    sendButtonClick = sendButtonClick,
                    goToChatScreen = goToChatScreen,
                    onBackClick = onBackClick,
                    lastMessage = uiState.lastMessage,
                    showPredefinedMessages = uiState.showPredefinedMessages,
                    messageSelection = uiState.messageSelection,
                    enableSendMsgBtn = uiState.enableSendMsgBtn,
                    positionMessageItemSelection = uiState.positionMessageItemSelection,
                    messages = uiState.messages)
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = dimensionResource(cab.snapp.driver.common.R.dimen.dialog_base_corner_radius_large),
                topEnd = dimensionResource(cab.snapp.driver.common.R.dimen.dialog_base_corner_radius_large)),
            sheetBackgroundColor = Color.Transparent,
            content = {
                ChatPopUpBody(showDisConnectionErrorDialog = uiState.showDisConnectionErrorDialog,
                    retry = retry,
                    onErrorDialogCancel = onBackClick,
                    onDismissConnectionDialog = onDismissConnectionDialog
                )
            }
        )
    }
}
