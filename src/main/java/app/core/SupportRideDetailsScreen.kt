/*
 * Builds a ride details support screen in Compose. It reads UI state from a presenter handler and
 * lays out a collapsing toolbar with a back action and a body that shows the ride history info.
 * Back, support-text and error-dismiss events go to the presenter. A long press on the ride code
 * copies it to the clipboard and shows a success snackbar whose visibility is kept locally, not by
 * the presenter. A nested navigator container sits over the whole scaffold, so screens routed into
 * it slide in from the bottom above the details.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.arch2.android.navigation.compose.AnimateType
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * The class is both the owner of the navigator container and its own compose view constructor.
 */
class SupportRideDetailsScreen(
    override val navigatorContainer: NavigatorContainer,
    val presenterHandler: PresenterHandler<SupportRideDetailsUiState, SupportRideDetailsPresenter>
) : NavigatorContainerOwner, ComposeViewConstructor {
    companion object {
        const val SUPPORT_RIDE_DETAILS_ID = "SUPPORT_RIDE_DETAILS_ID"
        const val SUPPORT_FALSE_POSITIVE_BADGE = "SUPPORT_FALSE_POSITIVE_BADGE"
        const val SUPPORT_RIDE_COST_ID = "SUPPORT_RIDE_COST_ID"
        const val SUPPORT_RIDE_DETAILS_TIME_ID = "SUPPORT_RIDE_DETAILS_TIME_ID"
        const val SUPPORT_RIDE_WAS_CANCELLED_LABEL = "SUPPORT_RIDE_WAS_CANCELLED_LABEL"
        const val SUPPORT_RIDE_DETAILS_COST_LABEL = "SUPPORT_RIDE_DETAILS_COST_LABEL"
        const val SUPPORT_RIDE_DETAILS_DIVIDER_ONE_ID = "SUPPORT_RIDE_DETAILS_DIVIDER_ONE_ID"
        const val SUPPORT_RIDE_DETAILS_DIVIDER_TWO_ID = "SUPPORT_RIDE_DETAILS_DIVIDER_TWO_ID"
        const val SUPPORT_RIDE_DETAILS_DATE_ID = "SUPPORT_RIDE_DETAILS_DATE_ID"
        const val SUPPORT_RIDE_CODE_ID = "SUPPORT_RIDE_CODE_ID"
        /**
         * Used in View as the name of the nested navigator container.
         */
        const val SUPPORT_SUB_CATEGORY_CONTAINER = "SUPPORT_SUB_CATEGORY_CONTAINER"
    }

    @Composable
    override fun View() {
        val clipboardManager = LocalClipboardManager.current
        // Collection runs only while the lifecycle is at least STARTED, so state updates pause
        // while the screen is stopped.
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        // The flag holds the MutableState object itself and is read and written through value.
        // Because remember keeps it only while the view stays in composition, the flag resets to
        // false if the view is recomposed from scratch.
        var isCopiedInAppMessageVisible = remember { mutableStateOf(false) }
        // One state object is shared by the scaffold, the toolbar shadow modifier and the app bar,
        // so all three agree on how far the toolbar has collapsed.
        val scaffoldState = rememberCollapsingToolbarScaffoldState()
        TextContainer(
            uiState.supportRideDetailsTextResource
        ) {
            // With enabled set to false, scrolling the body does not collapse the toolbar, despite
            // the ExitUntilCollapsed strategy.
            CollapsingToolbarScaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.extraColors.background),
                state = scaffoldState,
                scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                enabled = false,
                toolbarModifier = Modifier.collapsingToolbarShadow(state = scaffoldState),
                toolbar = {
                    CollapsingAppbar(
                        title = supportRideDetailsTextResource.rideHistoryDetailsTitle,
                        state = scaffoldState,
                        onBack = {
                            presenterHandler.presenter.onNavigateUp()
                        }
                    )
                },
                body = {
                    SupportRideDetailsBody(
                        uiState = uiState,
                        info = uiState.rideHistoryInfo,
                        onSupportButtonClicks = {
                            presenterHandler.presenter.onSupportTextClick()
                        },
                        onRideCodeLongClick = {
                            clipboardManager.setText(AnnotatedString(it))
                            isCopiedInAppMessageVisible.value = true
                        }
                    )
                    // The error message is only composed while the state asks for it
                    if (uiState.showErrorMessage) {
                        // This snackbar always asks to be shown, but it is composed only while
                        // showErrorMessage is true. Dismissing it reports false to the presenter
                        // instead of hiding it locally, so it stays until the state changes.
                        SnackbarInApp(
                            message = supportRideDetailsTextResource.error,
                            type = SnackbarInAppType.Error,
                            showSnackbar = true,
                            onDismiss = {
                                presenterHandler.presenter.onErrorMessageVisibilityChanged(false)
                            }
                        )
                    }
                    SnackbarInApp(
                        message = supportRideDetailsTextResource.isCopied,
                        type = SnackbarInAppType.Success,
                        showSnackbar = isCopiedInAppMessageVisible.value,
                        onDismiss = {
                            isCopiedInAppMessageVisible.value = false
                        }
                    )
                }
            )
            // The Box is drawn after the scaffold inside the same block, so the container's
            // screens appear on top of the ride details.
            Box(modifier = Modifier.fillMaxSize()) {
                Container(
                    navigatorContainer = navigatorContainer,
                    name = SUPPORT_SUB_CATEGORY_CONTAINER,
                    modifier = Modifier.fillMaxSize(),
                    animateType = AnimateType.SlideInFromBottom
                )
            }
        }
    }

    override val composeViewConstructor: ComposeViewConstructor get() = this

    /**
     * Attaching and detaching need no work here, because all state is collected inside View.
     */
    override fun onAttach() = Unit

    override fun onDetach() = Unit
}
