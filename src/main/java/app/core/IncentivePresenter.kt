/*
 * Renders the incentive screen in Compose: a collapsing toolbar scaffold whose body follows
 * incentivesState, with the history's navigator container laid over the whole scaffold in one Box.
 * Back, retry and opening the history go to the interactor as IncentiveUiEvent values through the
 * presenter handler. The history itself appears once the router attaches it under
 * INCENTIVE_HISTORY_CONTAINER.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.driver.common.R
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * The incentive screen: the driver's running and coming plans with the progress in each, a way to
 * the history, and the history drawn over it when open.
 */
class IncentivePresenter(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<IncentiveUiState, IncentiveUiEvent>,
) : IncentiveInteractor.IncentiveView, ComposeViewConstructor {

    override val composeViewConstructor: ComposeViewConstructor get() = this

    @Composable
    override fun View() {
        val state by presenterHandler.uiState.collectAsStateWithLifecycle()
        val texts = state.texts
        BalyTheme {
            // A Box draws later children on top, so the history container, composed after the
            // scaffold, covers it at full size.
            Box(modifier = Modifier.fillMaxSize()) {
                val toolbarState = rememberCollapsingToolbarScaffoldState()
                CollapsingToolbarScaffold(
                    modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background),
                    state = toolbarState,
                    scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                    toolbar = {
                        CollapsingAppbar(
                            title = texts.incentiveTitle,
                            state = toolbarState,
                            onBack = { presenterHandler.handleEvent(IncentiveUiEvent.NavigationBackClicked) },
                        )
                    },
                ) {
                    // Only Success and Error have branches here; Empty, Idle, Initial, Loading and
                    // WithIncentives all show the loading screen.
                    when (val plans = state.incentivesState) {
                        is IncentiveTimerState.Success -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                            // An empty Success still draws the list: the empty picture as its
                            // first item, no plan rows, then the footer, so the way to the history
                            // stays reachable.
                            if (plans.incentives.isEmpty()) {
                                item { EmptyScreen(image = cab.snapp.driver.ridehistory.R.drawable.ic_img_car, title = texts.incentiveUpcomingListEmpty) }
                            }
                            // Upcoming plans get no payment line, so only their steps and progress
                            // show.
                            items(plans.incentives) { incentive ->
                                IncentivePlanItem(incentive = incentive, awardLabel = texts.incentiveActivePlansPaymentLabel, paymentLine = null)
                            }
                            // The footer is the list's last item, so it scrolls with the plans
                            // instead of staying fixed.
                            item {
                                TextContainer(texts) {
                                    IncentiveFooter(onClick = { presenterHandler.handleEvent(IncentiveUiEvent.AttachIncentiveHistory) })
                                }
                            }
                        }
                        is IncentiveTimerState.Error -> ErrorScreen(
                            modifier = Modifier.fillMaxSize(),
                            image = R.drawable.img_error,
                            description = plans.message ?: texts.error,
                            errorRetryAction = ErrorRetryAction(texts.rootRetryActionTitle),
                            onRetry = { presenterHandler.handleEvent(IncentiveUiEvent.TryAgain) },
                        )
                        else -> LoadingScreen()
                    }
                }
                // Stays empty until the router attaches the history under this key;
                // attachIncentiveHistory does so at most once until detachIncentiveHistory clears
                // its tag.
                navigatorContainer.Container(INCENTIVE_HISTORY_CONTAINER, modifier = Modifier.fillMaxSize())
            }
        }
    }

    override fun onAttach() = Unit

    override fun onDetach() = Unit

    companion object {
        /**
         * IncentiveRouter attaches the history under this same key.
         */
        const val INCENTIVE_HISTORY_CONTAINER = "INCENTIVE_HISTORY_CONTAINER"
    }
}
