/*
 * Draws the support home screen in Compose from the presenter handler's UI state and sends every
 * user action back to that handler. The state is collected with lifecycle awareness, window
 * preferences are applied, and everything is rendered inside TextContainer with the state's text
 * resource. While both the FAQs and the categories are null or empty, a shimmer is drawn;
 * otherwise the full list screen is drawn with remembered click lambdas. Eight navigation
 * containers stacked over the content host child screens that slide in from the bottom. An in-app
 * snackbar appears when the state flags an error.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.arch2.android.navigation.compose.AnimateType
import javax.inject.Provider

/**
 * Acts as the support view by holding the navigator container for child screens, reading state
 * from the presenter handler, and getting the window applier lazily through a Provider.
 */
class SupportScreen(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<SupportUiState, BannerEvent>,
    private val windowPreferencesApplier: Provider<WindowPreferencesApplier>,
) : SupportInteractor.SupportView, ComposeViewConstructor {

    /**
     * Returns the instance itself, because this class implements ComposeViewConstructor as well as
     * the view interface.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    @Composable
    override fun View() {
        // Recomposes whenever the handler publishes new state, and collection pauses while the
        // lifecycle is below STARTED.
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        // Window preferences are applied on every composition of this view, using an applier
        // fetched through the Provider.
        ApplyWindowPreferences(windowPreferencesApplier)
        TextContainer(uiState.supportTextResource) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.extraColors.background)
            ) {
                // The list is recomputed from the current state on each recomposition and is
                // handed to SupportScreen together with the list-item lambda below.
                val handleListSize = uiState.handleListSize()
                // Each handler is remembered with presenterHandler as its only key. The lambdas
                // therefore keep the same identity across recompositions and do not by themselves
                // force children to recompose.
                val onFAQCategoryClicked = remember(presenterHandler) {
                    { index: Int -> presenterHandler.onFAQCategoryClicked(index) }
                }
                val onSupportSubCategoryClicked = remember(presenterHandler) {
                    { index: Int -> presenterHandler.onSupportSubCategoryClicked(index) }
                }
                val onMessageSupportClicked = remember(presenterHandler) {
                    { index: Int -> presenterHandler.onMessageSupportClicked(index) }
                }
                val onFaqClicked = remember(presenterHandler) {
                    { index: Int -> presenterHandler.onFaqClicked(index) }
                }
                val onCallSupportClicked = remember(presenterHandler) {
                    { presenterHandler.onCallSupportClicked() }
                }
                val onSupportMessageRequested = remember(presenterHandler) {
                    { presenterHandler.onSupportMessageRequested() }
                }
                // Marks the back press as coming from the action bar rather than from another
                // source.
                val onBackClicked = remember(presenterHandler) {
                    { presenterHandler.onBackClicked(isActionBarClick = true) }
                }
                val onActiveTicketInfoClicked = remember(presenterHandler) {
                    { presenterHandler.onActiveTicketInfoClicked() }
                }
                val onCloseTicketRequested = remember(presenterHandler) {
                    { presenterHandler.onCloseTicketRequested() }
                }
                val onErrorMessageDismissed = remember(presenterHandler) {
                    { presenterHandler.onErrorMessageDismissed() }
                }
                // Translates a tapped position into the matching handleListSize entry, so index 2
                // passes handleListSize[2] to the handler. An index past the end of that list
                // throws.
                val onListItemClicked = remember(presenterHandler) {
                    { index: Int -> presenterHandler.onListItemClicked(handleListSize[index]) }
                }
                val onSearchBarClicked = remember(presenterHandler) {
                    { presenterHandler.onSearchBarClicked() }
                }

                // Show a loading shimmer until FAQs or categories arrive
                if (uiState.faqs.isNullOrEmpty() && uiState.categories.isNullOrEmpty()) {
                    SupportShimmer()
                } else {
                    // This branch is reached as soon as either list has an item. For example, two
                    // categories with null FAQs already show the full screen instead of the
                    // shimmer.
                    SupportScreen(
                        uiState = uiState,
                        handleListSize = handleListSize,
                        onFAQCategoryClicked = onFAQCategoryClicked,
                        onListItemClicked = onListItemClicked,
                        onSearchBarClicked = onSearchBarClicked,
                        onSupportSubCategoryClicked = onSupportSubCategoryClicked,
                        onCallSupportClicked = onCallSupportClicked,
                        onMessageSupportClicked = onMessageSupportClicked,
                        onFaqClicked = onFaqClicked,
                        onActiveTicketInfoClicked = onActiveTicketInfoClicked,
                        onCloseTicketRequested = onCloseTicketRequested,
                        onSupportMessageRequested = onSupportMessageRequested,
                        onBackClicked = onBackClicked
                    )
                }

                // The containers come after the content in the Box, so each one draws over it at
                // full size. Children slide in from the bottom on entry, and no exit animation
                // plays.
                Container(
                    navigatorContainer = navigatorContainer,
                    containerTag = SUPPORT_RIDE_HISTORY_CONTAINER,
                    modifier = Modifier.fillMaxSize(),
                    animateType = AnimateType.SlideInFromBottom,
                    animationEnter = true,
                    animationExit = false
                )
                // Hosts the search category list. Each tag here appears in exactly one Container.
                Container(
                    navigatorContainer = navigatorContainer,
                    containerTag = SUPPORT_SEARCH_CATEGORY_LIST_CONTAINER,
                    modifier = Modifier.fillMaxSize(),
                    animateType = AnimateType.SlideInFromBottom,
                    animationEnter = true,
                    animationExit = false
                )
                // Hosts the close-ticket flow, drawn above the containers declared before it
                // whenever both hold a screen.
                Container(
                    navigatorContainer = navigatorContainer,
                    containerTag = SUPPORT_CLOSE_TICKET_CONTAINER,
                    modifier = Modifier.fillMaxSize(),
                    animateType = AnimateType.SlideInFromBottom,
                    animationEnter = true,
                    animationExit = false
                )
                // Hosts the subcategory list, using the same full-size, bottom-slide, enter-only
                // animation as the other containers.
                Container(
                    navigatorContainer = navigatorContainer,
                    containerTag = SUPPORT_SUB_CATEGORY_CONTAINER,
                    modifier = Modifier.fillMaxSize(),
                    animateType = AnimateType.SlideInFromBottom,
                    animationEnter = true,
                    animationExit = false
                )
                // Hosts the subcategory detail screen.
                Container(
                    navigatorContainer = navigatorContainer,
                    containerTag = SUPPORT_SUB_CATEGORY_DETAIL_CONTAINER,
                    modifier = Modifier.fillMaxSize(),
                    animateType = AnimateType.SlideInFromBottom,
                    animationEnter = true,
                    animationExit = false
                )
                // Hosts the support message screen.
                Container(
                    navigatorContainer = navigatorContainer,
                    containerTag = SUPPORT_MESSAGE_CONTAINER,
                    modifier = Modifier.fillMaxSize(),
                    animateType = AnimateType.SlideInFromBottom,
                    animationEnter = true,
                    animationExit = false
                )
                // Hosts the active ticket screen.
                Container(
                    navigatorContainer = navigatorContainer,
                    containerTag = SUPPORT_ACTIVE_TICKET_CONTAINER,
                    modifier = Modifier.fillMaxSize(),
                    animateType = AnimateType.SlideInFromBottom,
                    animationEnter = true,
                    animationExit = false
                )
                // As the last container, the ride detail host draws above all seven earlier ones
                // when more than one is showing.
                Container(
                    navigatorContainer = navigatorContainer,
                    containerTag = SUPPORT_RIDE_DETAIL_CONTAINER,
                    modifier = Modifier.fillMaxSize(),
                    animateType = AnimateType.SlideInFromBottom,
                    animationEnter = true,
                    animationExit = false
                )
                // The snackbar is the last child of the Box, so it appears above every container.
                // Its text comes from getSupportTextResource() rather than from uiState, and
                // dismissing it calls the handler's onErrorMessageDismissed.
                if (uiState.showErrorMessage) {
                    SnackbarInApp(
                        text = getSupportTextResource().error,
                        appearance = SnackbarAppearance.Success,
                        showDismissAction = true,
                        dismissAction = { onErrorMessageDismissed() }
                    )
                }
            }
        }
    }

    /**
     * Attach and detach do no work, because state collection follows the composition and lifecycle
     * through collectAsStateWithLifecycle.
     */
    override fun onAttach() {
    }

    override fun onDetach() {
    }

    /**
     * Holds two kinds of constants: ten integer codes from 0 to 9 that identify kinds of row in
     * the support list, and eight container tags used by View.
     */
    companion object {
        /**
         * Row-type codes run in sequence from 0 to 9, one per kind of row, and no two codes share
         * a value.
         */
        const val TYPE_BANNER = 0
        const val TYPE_ACTIVE_TICKETS = 1
        const val TYPE_RIDE_HISTORY = 2
        const val TYPE_SEARCH_FIELD = 3
        const val TYPE_FAQ_TITLE = 4
        const val TYPE_FAQ_ITEM = 5
        const val TYPE_CATEGORY_TITLE = 6
        const val TYPE_CATEGORY_ITEM = 7
        const val TYPE_CLOSED_TICKETS = 8
        const val TYPE_CALL_SUPPORT = 9
        /**
         * The container tags are string constants whose values equal their own names. Each one is
         * passed as containerTag to a single Container in View.
         */
        const val SUPPORT_RIDE_HISTORY_CONTAINER = "SUPPORT_RIDE_HISTORY_CONTAINER"
        const val SUPPORT_SEARCH_CATEGORY_LIST_CONTAINER = "SUPPORT_SEARCH_CATEGORY_LIST_CONTAINER"
        const val SUPPORT_CLOSE_TICKET_CONTAINER = "SUPPORT_CLOSE_TICKET_CONTAINER"
        const val SUPPORT_SUB_CATEGORY_CONTAINER = "SUPPORT_SUB_CATEGORY_CONTAINER"
        const val SUPPORT_SUB_CATEGORY_DETAIL_CONTAINER = "SUPPORT_SUB_CATEGORY_DETAIL_CONTAINER"
        const val SUPPORT_MESSAGE_CONTAINER = "SUPPORT_MESSAGE_CONTAINER"
        const val SUPPORT_ACTIVE_TICKET_CONTAINER = "SUPPORT_ACTIVE_TICKET_CONTAINER"
        const val SUPPORT_RIDE_DETAIL_CONTAINER = "SUPPORT_RIDE_DETAIL_CONTAINER"
    }

}
