/*
 * Renders a full-screen support search that reads state from a presenter handler and sends every
 * user action back to it as a SupportSearchEvent. View collects the presenter state, builds the
 * event callbacks, and hands them with the current state to SupportSearchContent, which lays out
 * the close button, search field, result list, empty-result text and loading indicator. A named
 * navigation container for subcategory details sits in the same Box after the content, so it draws
 * on top of it. An error snackbar appears while the state's error flag is set, and dismissing it
 * sends an event back to the presenter.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.arch2.android.navigation.compose.AnimateType
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.support.R

/**
 * Serves as both the interactor's list view and its own ComposeViewConstructor, so the navigator
 * can host it directly.
 */
class SupportSearchCategoryScreen(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<SupportSearchState, SupportSearchEvent>
) : SupportSearchCategoryListInteractor.SupportSearchCategoryListView, ComposeViewConstructor {

    companion object {
        /**
         * Name given to the detail Container below; it identifies that container within
         * navigatorContainer.
         */
        const val SUPPORT_SUB_CATEGORY_DETAIL_CONTAINER =
            "SUPPORT_SUB_CATEGORY_DETAIL_CONTAINER"
    }

    /**
     * Returns the screen itself, since the class already implements ComposeViewConstructor.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    /**
     * No attach or detach work is needed because state collection follows the composition's
     * lifecycle instead.
     */
    override fun onAttach() = Unit
    override fun onDetach() = Unit

    @Composable
    override fun View() {
        // Collection pauses while the lifecycle is below STARTED, so state emitted in the
        // background is only picked up when the screen is visible again.
        val uiState =
            presenterHandler.uiState.collectAsStateWithLifecycle()
        // Starts as true and is kept across recompositions but not across configuration changes;
        // it is passed down as MutableState so the search field can flip it.
        val isSearchActive = remember { mutableStateOf(true) }
        val keyboardController = LocalSoftwareKeyboardController.current

        // Event callbacks are recreated only when the presenter handler changes
        val onCloseClick: () -> Unit = remember(presenterHandler) {
            {
                // The safe call skips hiding when no keyboard controller is available, and the
                // close event is still sent.
                keyboardController?.hide()
                presenterHandler.onEvent(SupportSearchEvent.OnCloseClick)
            }
        }
        val onErrorDismiss: () -> Unit = remember(presenterHandler) {
            {
                presenterHandler.onEvent(
                    SupportSearchEvent.OnErrorDismiss
                )
            }
        }
        // Each tapped subcategory is wrapped in DetailNavigate, and the presenter decides where it
        // leads.
        val onSubcategoryClick: (SupportSubcategory) -> Unit = remember(presenterHandler) {
            { category ->
                presenterHandler.onEvent(
                    SupportSearchEvent.DetailNavigate(
                        category
                    )
                )
            }
        }
        // Fires on every text change, while onSearchSubmit below fires only when a search is
        // explicitly submitted.
        val onSearchTextChange: (String) -> Unit = remember(presenterHandler) {
            { text ->
                presenterHandler.onEvent(
                    SupportSearchEvent.OnSearchInputChange(
                        text
                    )
                )
            }
        }
        val onSearchSubmit: (String) -> Unit = remember(presenterHandler) {
            { text ->
                presenterHandler.onEvent(
                    SupportSearchEvent.OnSearchSubmit(
                        text
                    )
                )
            }
        }

        // The text resource is taken from the latest state on each recomposition, so text changes
        // from the presenter reach every label inside this block.
        TextContainer(uiState.value.supportSearchCategoryTextResource) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background)
            ) {
                // Placed first so that the detail Container declared after it is stacked above it
                // in the Box.
                SupportSearchContent(
                    onCloseClick,
                    onSearchTextChange,
                    isSearchActive,
                    onSearchSubmit,
                    keyboardController,
                    onSubcategoryClick,
                    uiState.value
                )
                // Fills the whole Box, so a detail screen shown here covers the search content
                // completely.
                Container(
                    navigatorContainer = navigatorContainer,
                    name = SUPPORT_SUB_CATEGORY_DETAIL_CONTAINER,
                    modifier = Modifier.fillMaxSize(),
                    animateType = AnimateType.SlideInFromBottom,
                    handleBackPress = true
                )
            }

            // Visibility depends only on the state flag, so the snackbar stays until the presenter
            // clears the flag, for example after OnErrorDismiss.
            if (uiState.value.showErrorMessage) {
                SnackbarInApp(
                    text = supportSearchCategoryTextResource.error,
                    type = SnackBarType.Error,
                    hasBackgroundColor = true,
                    onDismissClicked = remember(onErrorDismiss) { { onErrorDismiss() } }
                )
            }
        }
    }

    /**
     * Holds no state of its own apart from the isSearchActive holder, and draws its children top
     * to bottom in this order.
     */
    @Composable
    fun SupportSearchContent(
        onCloseClick: () -> Unit,
        onSearchTextChange: (String) -> Unit,
        isSearchActive: MutableState<Boolean>,
        onSearchSubmit: (String) -> Unit,
        keyboardController: SoftwareKeyboardController?,
        onSubcategoryClick: (SupportSubcategory) -> Unit,
        uiState: SupportSearchState
    ) {
        Column(
            modifier = Modifier.background(MaterialTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CloseButton(
                modifier = Modifier.wrapContentSize(),
                onCloseClick = onCloseClick
            )
            SearchTextField(
                onSearchTextChange = onSearchTextChange,
                isSearchActive = isSearchActive,
                onSearch = onSearchSubmit,
                keyboardController = keyboardController
            )
            SupportSearchCategoryList(
                onSubcategoryClick = onSubcategoryClick,
                searchResultFetched = uiState.searchResultFetched!!,
                fetchEmptyList = uiState.fetchEmptyList,
                showLoading = uiState.showLoading
            )
            // The empty-result text and the loading row below depend on separate flags, so both
            // can show at the same time if both are true.
            if (uiState.fetchEmptyList) {
                val margin = dimensionResource(R.dimen.margin_standard)
                Text(
                    text = supportSearchCategoryTextResource.supportSearchCategoryEmptyText,
                    modifier = Modifier.padding(
                        start = margin,
                        top = dimensionResource(R.dimen.margin_large),
                        end = margin
                    ),
                    color = AppTheme.extraColors.gray06,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.caption
                )
            }
            if (uiState.showLoading) {
                // The same margin is used on both sides, so the centred loading dots stay
                // horizontally symmetric.
                val margin = dimensionResource(R.dimen.margin_3xlarge)
                Row(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.margin_4xlarge),
                            start = margin,
                            end = margin
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    DotsLoading(
                        color = AppTheme.extraColors.primary
                    )
                }
            }
        }
    }
}
