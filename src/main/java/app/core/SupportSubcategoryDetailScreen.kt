/*
 * Renders a support-subcategory screen from presenter state: a collapsing toolbar whose title
 * comes from state, a body with loading, error and empty indicators above the subcategory list,
 * and a navigation container layered on top. The ui state flows from presenterHandler.uiState into
 * View, which derives the title and passes the same state to SubcategoryList. User actions go back
 * through presenterHandler.viewEvents via remembered lambdas. SubcategoryList also reports to
 * Crashlytics whenever the shown list holds repeated ids. onAttach sets the status bar color when
 * the screen is attached.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.arch2.android.navigation.compose.AnimateType
import cab.snapp.driver.common.exceptions.DuplicateItemException
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import javax.inject.Provider
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Acts as both the view contract handed to the controller and its own compose view constructor,
 * with all screen state supplied by presenterHandler.
 */
class SupportSubcategoryDetailScreen(
    override val navigatorContainer: NavigatorContainer,
    val presenterHandler: @JvmSuppressWildcards PresenterHandler<SupportSubcategoryUiState, SubcategoryEvents>,
    private val windowPreferencesApplier: Provider<out WindowPreferencesApplier>,
) : SupportSubcategoryController.SupportSubcategoryViewContract,
    ComposeViewConstructor {
    /**
     * Returns this instance, so the same object both provides and renders the view.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    @Composable
    override fun View() {
        // Lifecycle-aware collection stops reading the flow while the lifecycle is below STARTED,
        // then resumes with the latest value.
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        TextContainer(uiState.supportSubcategoryTextResource) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.extraColors.background),
            ) {
                // Both titles are read inside the TextContainer content, which is given the
                // state's text resource.
                val supportSubcategoryRideTitle = getSupportSubcategoryTextResource().supportSubcategoryRideTitle
                val supportSubcategoryTransactionTitle = getSupportSubcategoryTextResource().supportSubcategoryTransactionTitle
                // Title of the collapsing toolbar
                val title =
                    remember(uiState.fillSupportSubcategoryData, uiState.loadSubcategories) {
                        // Precedence: a non-empty loadSubcategories string becomes the title;
                        // otherwise a non-empty data title is used; otherwise the first
                        // subcategory's relation picks a fixed title. For example, with no loading
                        // text, an empty data title and a first item with relation 2, the title is
                        // supportSubcategoryTransactionTitle.
                        when {
                            uiState.loadSubcategories.isNotEmpty() -> uiState.loadSubcategories
                            else ->
                                uiState.fillSupportSubcategoryData?.let {
                                    when {
                                        uiState.fillSupportSubcategoryData?.title.isNullOrEmpty() -> {
                                            // If supportSubcategories is null this branch yields
                                            // null, and so does the whole expression when there is
                                            // no data; the toolbar then falls back to an empty
                                            // title.
                                            uiState.fillSupportSubcategoryData?.supportSubcategories?.let { subcategories ->
                                                // Relation 1 marks ride subcategories, 2 transaction ones
                                                when (subcategories.getOrNull(0)?.relation) {
                                                    1 -> supportSubcategoryRideTitle
                                                    2 -> supportSubcategoryTransactionTitle
                                                    else -> ""
                                                }
                                            }
                                        }
                                        else -> {
                                            uiState.fillSupportSubcategoryData?.title ?: ""
                                        }
                                    }
                                }
                        }
                    }

                // The same scaffold state drives both the toolbar shadow and the appbar, so both
                // follow the collapse progress.
                val state = rememberCollapsingToolbarScaffoldState()
                // Keying remember on presenterHandler keeps the same lambda instance across
                // recompositions, so the children receiving it are not recomposed only because of
                // a new lambda.
                val onCollapsingIconClick: () -> Unit =
                    remember(presenterHandler) { { presenterHandler.viewEvents.onBackButtonClick() } }
                val onSubcategoryClick: (SupportSubcategory) -> Unit =
                    remember(presenterHandler) {
                        { subcategory: SupportSubcategory -> presenterHandler.viewEvents.onSubcategoryClick(subcategory) }
                    }
                val onLoadingErrorDismiss: () -> Unit =
                    remember(presenterHandler) { { presenterHandler.viewEvents.onLoadingErrorVisibilityChange(false) } }
                val onEmptyDismiss: () -> Unit =
                    remember(presenterHandler) { { presenterHandler.viewEvents.onEmptyVisibilityChange(false) } }

                CollapsingToolbarScaffold(
                    modifier = Modifier
                        .fillMaxSize(),
                    state = state,
                    scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                    toolbarModifier = Modifier.collapsingToolbarShadow(state),
                    toolbar = {
                        CollapsingAppbar(
                            title ?: "",
                            state,
                            onCollapsingIconClick = onCollapsingIconClick,
                            colors = AppTheme.extraColors.collapsingToolbar,
                        )
                    },
                    body = {
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // The shimmer appears beside the list whenever loadSubcategories is
                            // non-empty; it is not exclusive with the list.
                            if (uiState.loadSubcategories.isNotEmpty()) {
                                SubCategoryShimmer()
                            }
                            // Tapping the action reports visibility false to the presenter, which
                            // is expected to clear the error from the state.
                            if (uiState.loadingSubcategoriesError.isNotEmpty()) {
                                SnackbarInApp(
                                    actionButtonTitle = uiState.loadingSubcategoriesError,
                                    type = SnackbarInAppType.Error,
                                    onActionButtonClick = onLoadingErrorDismiss,
                                    needDarkTheme = true,
                                )
                            }
                            if (uiState.emptySubcategoryToast) {
                                SnackbarInApp(
                                    actionButtonTitle = getSupportSubcategoryTextResource().supportSubcategoryErrorEmpty,
                                    type = SnackbarInAppType.Error,
                                    onActionButtonClick = onEmptyDismiss,
                                    needDarkTheme = true,
                                )
                            }
                            SubcategoryList(
                                onSubcategoryClick = onSubcategoryClick,
                                uiState = uiState,
                            )
                        }
                    },
                )
                // Placed after the scaffold in the Box, so screens pushed into this container are
                // drawn over the subcategory UI.
                navigatorContainer.Container(
                    name = SUPPORT_SUB_CATEGORY_DETAIL_CONTAINER,
                    modifier = Modifier.fillMaxSize(),
                    animateType = AnimateType.SlideInFromBottom,
                    animationEnter = true,
                )
            }
        }
    }

    /**
     * Shows the subcategories as a lazy list and logs a non-fatal error when their ids repeat; it
     * shows nothing while the data is null.
     */
    @Composable
    fun SubcategoryList(
        onSubcategoryClick: (SupportSubcategory) -> Unit,
        uiState: SupportSubcategoryUiState,
    ) {
        // The effect reruns whenever the subcategory list changes. distinctBy on id shrinks the
        // list when ids repeat: ids [1, 2, 2] give 2 distinct against size 3, so an error is
        // logged. Null ids count as one key, so two entries with null ids also count as repeats.
        // With null data or a null list both sides are null and nothing is logged.
        LaunchedEffect(uiState.fillSupportSubcategoryData?.supportSubcategories) {
            val duplicate =
                uiState.fillSupportSubcategoryData
                    ?.supportSubcategories
                    ?.distinctBy { it?.id }
                    ?.size != uiState.fillSupportSubcategoryData?.supportSubcategories?.size

            if (duplicate) {
                val crashlytics = CrashlyticsDelegate.providerCrashlytics
                crashlytics.logNonFatalException(
                    CrashlyticsLevel.ERROR,
                    
                        DuplicateItemException(
                            "Duplicate item in Support Sub Category Unit , SupportSubCategoryPresenter: 183",
                        ),
                )
            }
        }

        uiState.fillSupportSubcategoryData?.let {
            // Keyless remember keeps the scroll position across recompositions for as long as this
            // branch stays in the composition.
            val listState = remember { LazyListState() }
            LazyColumn(
                state = listState,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(
                            AppTheme.extraColors.background,
                        ),
            ) {
                // A null list yields zero items; entries with a null id still take an index but
                // render empty.
                items(
                    it.supportSubcategories?.size ?: 0,
                    itemContent =
                        SubcategoryItemContent(
                            subcategories = it.supportSubcategories ?: listOf(),
                            onSubcategoryClick = onSubcategoryClick,
                        ),
                )
            }
        }
    }

    override fun onAttach() {
        // The provider is queried on every attach, and the safe call skips applying the status bar
        // color when it returns null.
        windowPreferencesApplier
            .get()
            ?.applyWindowPreferences(
                status =
                    StatusBarStyle.StatusBarColor(
                        color = ExtraColors().gray02.toArgb(),
                    ),
            )
    }

    override fun onDetach() {
    }

    companion object {
        /**
         * Shared name that ties the navigation container in View to this screen.
         */
        const val SUPPORT_SUB_CATEGORY_DETAIL_CONTAINER = "SUPPORT_SUB_CATEGORY_DETAIL_CONTAINER"
    }
}
