/*
 * Draws the rating report from the presenter's UI state, which is collected with the lifecycle.
 * Only one branch is drawn, chosen in a fixed order: loading comes before error, error before the
 * empty view, and the report body appears only when none of the three flags is set. Every user
 * action, the system back included, is sent to the presenter as a RatingReportEvent instead of
 * changing state here.
 */
package app.core

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * The rating report's screen: the header shimmer while loading, the error with its retry, the
 * "not enough ratings yet" view, or the report (header, distribution, reasons).
 */
class RatingReportScreenView(
    navigatorContainer: NavigatorContainer,
    presenterHandler: PresenterHandler<RatingReportUiState, RatingReportEvent>,
) : UnitComposeView<RatingReportUiState, RatingReportEvent>(navigatorContainer, presenterHandler), RatingReportInteractor.View {

    @Composable
    override fun View() {
        // The delegated read makes View recompose whenever the presenter emits a new UI state.
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        val texts = uiState.ratingReportTextResource
        // System back sends the same NavigateBack event as the body's back button.
        BackHandler { presenterHandler.handleEvent(RatingReportEvent.NavigateBack) }
        TextContainer(texts) {
            Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
                when {
                    // The loading check comes first, so a state with both showLoadingView and
                    // showErrorView set still shows only the shimmer, pinned to the top.
                    uiState.showLoadingView -> RatingReportHeaderShimmer(Modifier.fillMaxWidth().align(Alignment.TopCenter))
                    // Retry asks the presenter to load the report again and does not change the
                    // flags here.
                    uiState.showErrorView -> ErrorScreen(
                        modifier = Modifier.align(Alignment.Center),
                        image = cab.snapp.driver.common.R.drawable.ic_arrow,
                        description = texts.ratingErrorDescription,
                        errorRetryAction = ErrorRetryAction(texts.ratingRetry),
                        onRetry = { presenterHandler.handleEvent(RatingReportEvent.ReloadRatingData) },
                    )
                    uiState.showEmptyView -> Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                        // The not-enough-data text is a format string filled with
                        // minimumRateCount, for example a count of 5, and the result is then
                        // passed through convertNumbersByLocale.
                        Text(text = texts.ratingNotEnoughDataDescription.format(uiState.minimumRateCount).convertNumbersByLocale())
                        // This button asks for a detach rather than a reload, unlike the error
                        // view's retry.
                        TextButton(onClick = { presenterHandler.handleEvent(RatingReportEvent.DetachRequest) }) {
                            Text(text = texts.ratingNotEnoughDataActionButton)
                        }
                    }
                    else -> RatingReportBody(
                        modifier = Modifier.fillMaxSize(),
                        showWithAnim = uiState.fillRatingHeader,
                        fillRatingCompliments = uiState.fillRatingCompliments,
                        fillRatingDistribution = uiState.fillRatingDistribution,
                        rating = uiState.averageRating,
                        label = uiState.label,
                        ratingMessage = uiState.ratingMessage,
                        hasCompliments = uiState.showEmptyReasons,
                        onBackButtonClick = { presenterHandler.handleEvent(RatingReportEvent.NavigateBack) },
                    )
                }
            }
        }
    }
}
