/*
 * Draws the document-info page in Compose from the UI state held by the presenter handler, and
 * sends the page's clicks back to the handler as PresenterState events. A header row holds a back
 * button and the title. A second row opens the document completion flow; it is disabled while a
 * change request is pending and then carries a waiting label. A navigator container placed last in
 * the Box draws the document uploader over both rows.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * The document-info page's view: its title with a back button and the "complete documents" row
 * (marked while a change request waits for review), with the uploader drawn over it.
 */
class EditDocumentInfoScreen(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<PresenterInitialState, PresenterState>,
) : EditDocumentInfoInteractor.EditDocumentInfoView, ComposeViewConstructor {
    /**
     * The screen is its own view constructor, so the page is rendered by View on this same object.
     */
    override val composeViewConstructor: ComposeViewConstructor get() = this

    /**
     * Attach and detach do no work; the state is collected by the composition itself.
     */
    override fun onAttach() {}

    override fun onDetach() {}

    @Composable
    override fun View() {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and
        // each new state recomposes the page.
        val state by presenterHandler.uiState.collectAsStateWithLifecycle()
        BalyTheme {
            Box(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
                Column(Modifier.fillMaxSize()) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = { presenterHandler.handleEvent(PresenterState.BackClicked) }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                        Text(text = state.texts.editUserInformationEditDocumentInfo, style = MaterialTheme.typography.h6)
                    }
                    // Clicks are ignored while the request is pending, matching the waiting label
                    // drawn in this row.
                    Row(
                        Modifier.fillMaxWidth()
                            .clickable(enabled = !state.isDocumentStatusPending) { presenterHandler.handleEvent(PresenterState.CompleteDocumentClicked) }
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = state.texts.editUserInformationEditDocumentInfo, modifier = Modifier.weight(1f))
                        if (state.isDocumentStatusPending) {
                            Text(
                                text = state.texts.carInfoWaitToConfirm,
                                modifier = Modifier.background(AppTheme.extraColors.gray01, RoundedCornerShape(4.dp)).padding(4.dp),
                            )
                        }
                    }
                }
                // Drawn after the column, so whatever is attached under
                // DOCUMENT_UPLOADER_CONTAINER covers the whole page.
                Container(navigatorContainer, DOCUMENT_UPLOADER_CONTAINER, Modifier.fillMaxSize())
            }
        }
    }

    companion object {
        const val DOCUMENT_UPLOADER_CONTAINER = "EditDocumentUploader"
    }
}
