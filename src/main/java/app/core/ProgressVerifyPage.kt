/*
 * Renders the progress-verify page from a presenter's UI state and turns user actions into
 * presenter events. View collects the state flow and wraps each event factory into a stable
 * callback through presenterHandler.mapper. It shows either the tech-problem screen or the face
 * snapshot screen depending on state.showTechProblem, all inside a TextContainer fed by
 * state.snapShotText. A navigation Container declared after both screens hosts pages pushed
 * through navigatorContainer under a fixed root tag. The attach and detach hooks are empty, so all
 * behaviour lives in the composition.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import cab.snapp.arch2.android.navigation.compose.AnimateType

class ProgressVerifyPage(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<ProgressVerifyUiState, ProgressVerifyEvent>
) : SnapShotView, ComposeViewConstructor {

    @Composable
    override fun View() {
        // Collected with lifecycle awareness, so values are only gathered while the lifecycle is
        // at least started, and each new value recomposes the code that reads state.
        val state by presenterHandler.uiState.collectAsStateWithLifecycle()
        // Every callback is remembered with presenterHandler as its key, so it stays the same
        // object across recompositions and is rebuilt only when a different handler is passed;
        // child screens therefore do not receive new lambdas on each state change.
        val openCameraCallback = remember(presenterHandler) { presenterHandler.mapper(::openCameraEvent) }
        val openGalleryCallback = remember(presenterHandler) { presenterHandler.mapper(::openGalleryEvent) }
        val closeSelectionPageCallback = remember(presenterHandler) { presenterHandler.mapper(::closeSelectionPage) }
        val changeVerifyContentCallback = remember(presenterHandler) { presenterHandler.mapper(::changeVerifyContent) }
        val changeMultipleImagesProgressVerifyPage = remember(presenterHandler) { presenterHandler.mapper(::changeMultipleProgressVerifyPage) }
        val changeNumberImageProgressVerifyPage = remember(presenterHandler) { presenterHandler.mapper(::changeNumberImageProgressVerifyPage) }
        val uploadImageCallback = remember(presenterHandler) { presenterHandler.mapper(::uploadImageClickEvent) }
        val closeSelectedImageCallback = remember(presenterHandler) { presenterHandler.mapper(::closeSelectedImageCallback) }
        val doNotUseImageCallback = remember(presenterHandler) { presenterHandler.mapper(::changeUseOpenGallery) }
        val onBackCallback = remember(presenterHandler) { presenterHandler.mapper(::backPressEvent) }
        val onContactUs = remember(presenterHandler) { presenterHandler.mapper(::contactUsClickEvent) }

        TextContainer(state.snapShotText) {
            // The two AnimatedVisibility blocks use opposite conditions and no transitions, so
            // exactly one screen is present at a time and the swap is immediate, with the hidden
            // one leaving composition.
            AnimatedVisibility(visible = state.showTechProblem, enter = EnterTransition.None, exit = ExitTransition.None) {
                TechProblemScreen(onContactUsClick = onContactUs)
            }
            AnimatedVisibility(visible = !state.showTechProblem, enter = EnterTransition.None, exit = ExitTransition.None) {
                FaceSnapShotScreen(
                    uiState = state,
                    changeVerifyContentCallback = changeVerifyContentCallback,
                    changeMultipleImagesProgressVerifyPage = changeMultipleImagesProgressVerifyPage,
                    changeNumberImageProgressVerifyPage = changeNumberImageProgressVerifyPage,
                    openCameraCallback = openCameraCallback,
                    openGalleryCallback = openGalleryCallback,
                    closeSelectionPageCallback = closeSelectionPageCallback,
                    onUploadClickCallback = uploadImageCallback,
                    closeSelectedImageCallback = closeSelectedImageCallback,
                    doNotUseImageCallback = doNotUseImageCallback,
                    onBackCallback = onBackCallback,
                )
            }
            // Pages pushed into this container slide in from the bottom and are centred in a
            // full-size box; back presses are consumed here and content is not clipped.
            Container(
                navigatorContainer = navigatorContainer,
                rootTag = PROGRESS_VERIFY_PAGE_CONTAINER,
                modifier = Modifier.fillMaxSize(),
                animateType = AnimateType.SlideInFromBottom,
                contentAlignment = Alignment.Center,
                consumeBackPress = true,
                clipContent = false,
            )
        }
    }


    /**
     * Both hooks are left empty, so attaching or detaching this page has no side effects of its
     * own.
     */
    override fun onAttach() {}

    override fun onDetach() {}

    override fun getComposeViewConstructor(): ComposeViewConstructor = this

    companion object {
        const val PROGRESS_VERIFY_PAGE_CONTAINER = "PROGRESS_VERIFY_PAGE_CONTAINER"
    }
}
