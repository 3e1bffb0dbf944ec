/*
 * Renders the document uploader screen in Compose from the UI state held by the presenter handler,
 * and turns every user action into a DocumentUploaderEvent sent back to that handler. View
 * collects the state with lifecycle awareness and builds the callbacks. It then draws the theme,
 * text container, snackbars, screen and full-screen loading, in that order. Snackbar visibility
 * comes from flags and an error status in the state, and each shown snackbar sends
 * DismissSnackbars back. The class serves as its own composeViewConstructor and does no attach or
 * detach work.
 */
package cab.snapp.driver.profile.units.documentuploader

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.driver.profile.units.documentuploader.arc.ImageType
import app.core.BalyTheme
import app.core.ComposeViewConstructor
import app.core.DocumentUploaderEvent
import app.core.DocumentUploaderScreen
import app.core.DocumentUploaderUiState
import app.core.NavigatorContainer
import app.core.PresenterHandler
import app.core.ShowFullScreenLoading
import app.core.sendEvent
import app.core.SnackbarInAppType
import app.core.SnackbarInApp
import app.core.TextContainer
import app.core.getDocumentUploaderTexts

class DocumentUploaderPresenter(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<DocumentUploaderUiState, DocumentUploaderEvent>
) : ComposeViewConstructor, DocumentUploaderPresenter2.DocumentUploaderView {

    /**
     * Returns the instance itself, so callers asking for a view constructor get this presenter.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    @Composable
    override fun View() {
        val uiState = presenterHandler.uiState.collectAsStateWithLifecycle()
        // Unlike the other callbacks, this lambda is remembered with no key, so it is built once
        // and keeps the presenterHandler seen in the first composition.
        val onImageSelected: (Uri, String, ImageType) -> Unit = remember {
            { uri: Uri, documentId: String, imageType: ImageType ->
                presenterHandler.sendEvent(DocumentUploaderEvent.ImageSelected(uri, documentId, imageType))
            }
        }
        // Keyed on presenterHandler, so the lambda is rebuilt only when the handler instance
        // changes, which keeps callback references stable across recompositions.
        val onSubmitClick: () -> Unit = remember(presenterHandler) {
            { presenterHandler.sendEvent(DocumentUploaderEvent.SubmitClicked) }
        }
        val onBackClick: () -> Unit = remember(presenterHandler) {
            { presenterHandler.sendEvent(DocumentUploaderEvent.BackClicked) }
        }
        val dismissSnackbars: () -> Unit = remember(presenterHandler) {
            { presenterHandler.sendEvent(DocumentUploaderEvent.DismissSnackbars) }
        }
        val onDocumentClick: (String, ImageType) -> Unit = remember(presenterHandler) {
            { documentId: String, imageType: ImageType ->
                presenterHandler.sendEvent(DocumentUploaderEvent.DocumentClicked(documentId, imageType))
            }
        }
        BalyTheme {
            TextContainer(uiState.value.texts) {
                // Every child reads uiState.value, so each new state from the handler recomposes
                // this whole block.
                showSnackbars(dismissSnackbars, uiState.value)
                DocumentUploaderScreen(onImageSelected, uiState.value, onBackClick, onSubmitClick, onDocumentClick)
                ShowFullScreenLoading(uiState.value.showFullscreenLoading)
            }
        }
    }

    @Composable
    fun showSnackbars(dismissSnackbars: () -> Unit, uiState: DocumentUploaderUiState) {
        showSuccessSnackbar(dismissSnackbars, uiState)
        showErrorSnackbar(dismissSnackbars, uiState)
    }

    @Composable
    fun showErrorSnackbar(dismissSnackbars: () -> Unit, uiState: DocumentUploaderUiState) {
        SnackbarInApp(
            message = getDocumentUploaderTexts().error,
            style = SnackbarInAppType.Error,
            show = uiState.showGeneralError,
            onShown = dismissSnackbars
        )
        // A null errorStatus shows no status snackbar, and any non-null code shows one. For
        // example, 1149 picks the file-size text, while 500 falls to the generic upload error.
        if (uiState.errorStatus != null) {
            val notificationText = when (uiState.errorStatus) {
                1148 -> getDocumentUploaderTexts().documentInfoUploadErrorMimeType
                1149 -> getDocumentUploaderTexts().documentInfoUploadErrorFileSize
                1150 -> getDocumentUploaderTexts().documentInfoUploadErrorPendingRequest
                else -> getDocumentUploaderTexts().documentInfoUploadError
            }
            SnackbarInApp(
                message = notificationText,
                style = SnackbarInAppType.Error,
                show = true,
                onShown = dismissSnackbars
            )
        }
    }

    @Composable
    fun showSuccessSnackbar(dismissSnackbars: () -> Unit, uiState: DocumentUploaderUiState) {
        // The two success snackbars are driven by separate flags, so both can be requested in the
        // same state.
        SnackbarInApp(
            message = getDocumentUploaderTexts().documentInfoConfirmed,
            style = SnackbarInAppType.Success,
            show = uiState.showSubmitSuccessfully,
            onShown = dismissSnackbars
        )
        SnackbarInApp(
            message = getDocumentUploaderTexts().documentInfoUploadSuccess,
            style = SnackbarInAppType.Success,
            show = uiState.showUploadedSuccessfullyToast,
            onShown = dismissSnackbars
        )
    }

    override fun onAttach() {
        // no-op
    }

    override fun onDetach() {
        // no-op
    }
}
