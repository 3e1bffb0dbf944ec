/*
 * Renders the incentive history in a collapsing toolbar scaffold whose body follows
 * incentivesState: a list of plan cards, an error screen with retry, an empty screen, or a loading
 * screen for any other state. Back and retry taps become IncentiveHistoryEvent values sent through
 * the presenter handler. Each card's payment line is built here from the plan's payment and the
 * screen's texts, and is dropped when the config flag hides payment status.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.Modifier
import cab.snapp.driver.common.R
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/** The incentive history screen: the driver's ended plans, with how each was paid. */
internal class IncentiveHistoryComposeView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<IncentiveHistoryUiState, IncentiveHistoryEvent>,
) : IncentiveHistoryPresenter.IncentiveHistoryView, ComposeViewConstructor {

    override val composeViewConstructor: ComposeViewConstructor get() = this

    @Composable
    override fun View() {
        val state by presenterHandler.uiState.collectAsStateWithLifecycle()
        val texts = state.texts
        BalyTheme {
            // The same remembered state goes to the scaffold and the app bar, so both follow one
            // collapse offset across recompositions.
            val toolbarState = rememberCollapsingToolbarScaffoldState()
            // ExitUntilCollapsed collapses the toolbar first as the list scrolls up, and expands
            // it again only once the list is back at its top.
            CollapsingToolbarScaffold(
                modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background),
                state = toolbarState,
                scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                toolbar = {
                    CollapsingAppbar(
                        title = texts.incentiveHistoryTitle,
                        state = toolbarState,
                        onBack = { presenterHandler.handleEvent(IncentiveHistoryEvent.BackClicked) },
                    )
                },
            ) {
                // Idle, Initial, Loading and WithIncentives have no branch of their own, so each
                // falls to the loading screen.
                when (val plans = state.incentivesState) {
                    is IncentiveTimerState.Success -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // When shouldHideIncentivePaymentStatus is true the payment becomes null,
                        // so no payment line is passed, even for a paid plan.
                        items(plans.incentives) { incentive ->
                            val payment = incentive.payment?.takeUnless { state.shouldHideIncentivePaymentStatus }
                            IncentivePlanItem(
                                incentive = incentive,
                                awardLabel = texts.incentiveActivePlansPaymentLabel,
                                paymentLine = payment?.let {
                                    // Pending is checked before unsuccessful, so a payment flagged
                                    // as both reads as pending; any other payment counts as paid
                                    // and shows its amount, e.g. 150000 gives the paid text, a
                                    // space and 150000, all passed through convertToArabicNumber.
                                    when {
                                        it.isPending -> texts.incentiveHistoryPaymentPending
                                        it.isUnsuccessful -> texts.incentiveHistoryPaymentUnsuccessful
                                        else -> "${texts.incentiveHistoryPaymentSuccessful} ${it.amount}".convertToArabicNumber()
                                    }
                                },
                            )
                        }
                    }
                    is IncentiveTimerState.Error -> ErrorScreen(
                        modifier = Modifier.fillMaxSize(),
                        image = R.drawable.img_error,
                        description = plans.message ?: texts.error,
                        errorRetryAction = ErrorRetryAction(texts.rootRetryActionTitle),
                        onRetry = { presenterHandler.handleEvent(IncentiveHistoryEvent.TryAgain) },
                    )
                    // The loader sets Empty when the fetch returns no plans, so this screen shows
                    // in place of an empty list.
                    IncentiveTimerState.Empty -> EmptyScreen(
                        modifier = Modifier.fillMaxSize(),
                        image = cab.snapp.driver.ridehistory.R.drawable.ic_img_car,
                        title = texts.incentiveHistoryListEmpty,
                    )
                    else -> LoadingScreen()
                }
            }
        }
    }

    /**
     * The view has no attach or detach work; its state arrives only through the collected flow.
     */
    override fun onAttach() = Unit

    override fun onDetach() = Unit
}
