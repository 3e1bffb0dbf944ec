/*
 * Renders the post-ride screen from the presenter's UI state, wrapped in the state's texts and the
 * app theme. Two optional snackbars show a forced-finish notice and an error. Dismissing either
 * one hides it locally at once and sends the matching intent, so the presenter can clear its flag.
 * Below the snackbars, two full-size navigator containers are stacked in a Box for the post-ride
 * flow and the rating flow.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.arch2.android.navigation.compose.AnimateType

@Composable
internal fun PostRideScreen(
    navigatorContainer: NavigatorContainer,
    presenter: PostRideContract.Presenter,
) {
    // Collection follows the lifecycle, so state updates are only gathered while the lifecycle is
    // active.
    val state = presenter.uiState.collectAsStateWithLifecycle()
    TextContainer(state.value.texts) {
        BalyTheme {
            if (state.value.showRideForceFinishedToast) {
                // The remembered state lives only while this branch is composed. If the flag turns
                // false and later true again, the snackbar starts visible once more.
                val snackbarVisibilityState = remember { mutableStateOf(true) }
                SnackbarInApp(
                    text = getPostRideTexts().inRideForceFinishNotificationMessage,
                    snackbarState = SnackbarState.Info,
                    visible = snackbarVisibilityState.value,
                    onDismiss = {
                        snackbarVisibilityState.value = false
                        presenter.onIntent(PostRideIntent.ForceFinishedToastDismissed)
                    },
                )
            }
            // A null showError shows nothing. An empty message falls back to the generic error
            // text.
            state.value.showError?.also { errorMessage: String ->
                val snackbarVisibilityState = remember { mutableStateOf(true) }
                SnackbarInApp(
                    text = errorMessage.ifEmpty { getPostRideTexts().error },
                    snackbarState = SnackbarState.Error,
                    visible = snackbarVisibilityState.value,
                    onDismiss = {
                        snackbarVisibilityState.value = false
                        presenter.onIntent(PostRideIntent.ErrorDismissed)
                    },
                )
            }
            // The rating container is declared second, so it is drawn above the post-ride
            // container when both hold content.
            Box {
                Container(
                    navigatorContainer = navigatorContainer,
                    name = "POST_RIDE_CONTAINER",
                    modifier = Modifier.fillMaxSize(),
                    animateType = AnimateType.SlideInFromBottom,
                    animationEnter = true,
                )
                Container(
                    navigatorContainer = navigatorContainer,
                    name = "RIDE_RATING_CONTAINER",
                    modifier = Modifier.fillMaxSize(),
                    animateType = AnimateType.SlideInFromBottom,
                    animationEnter = true,
                )
            }
        }
    }
}
