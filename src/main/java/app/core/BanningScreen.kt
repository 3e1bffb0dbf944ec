/*
 * Composes the banning screen: inside BalyTheme and a TextContainer fed with uiState.texts, a
 * full-size transparent Box stacks the banning dialog and, when uiState.showChatDialog is true, a
 * chat dialog.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cab.snapp.driver.banning.dehkhoda.BanningTexts

@Composable
internal fun BanningScreen(
    record: BanningRecord?,
    cancelButtonClick: () -> Unit,
    confirmButtonClick: () -> Unit,
    uiState: BanningUiState,
    cancelTimer: () -> Unit,
    navigatorContainer: NavigatorContainer
) {
    BalyTheme {
        val texts: BanningTexts = uiState.texts
        TextContainer(texts) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Transparent)) {
                BanningDialogScreen(record, cancelButtonClick, confirmButtonClick, uiState, cancelTimer)
                // The chat dialog is drawn after the banning dialog in the same Box, so it sits
                // above it, and it shares cancelButtonClick with the banning dialog.
                if (uiState.showChatDialog) {
                    ChatDialogScreen(cancelButtonClick, navigatorContainer)
                }
            }
        }
    }
}
