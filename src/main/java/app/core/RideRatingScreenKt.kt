/*
 * Renders the ride-rating modal from a RatingUiState and holds no state of its own. Every user
 * action goes back to the caller through the callback parameters. While loading, or before any
 * tabs exist, it shows a shimmer placeholder. Otherwise it stacks the toolbar, rating bar and
 * reason picker in a weighted column above the submit control.
 */
package app.core

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

@Preview(locale = "ar", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun PreviewRideRatingScreen() {
    BalyTheme {

    }

}

@Composable
fun RideRatingScreen(uiState: RatingUiState,
                     updateSelectedTabIndex: (Int, Boolean) -> Unit,
                     closeRideRatingModal: () -> Unit,
                     driverRatedToPassenger: () -> Unit,
                     selectReason: (reason: RatingReason) -> Unit,
                     updateRatingReason: (rating: Float) -> Unit,
                     rateDescription: String) {
    when {
        // An empty tabList counts as loading. With loading=false and zero tabs the shimmer still
        // shows, so the content appears only once both conditions clear.
        uiState.loading || uiState.tabList.isEmpty() -> {
            RideRatingShimmer()
        }
        else -> {
            Column(
                modifier = Modifier.fillMaxSize()
                    .background(MaterialTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives this column all the height left after SubmitView is measured,
                // which keeps the submit control pinned at the bottom.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ToolbarView(
                        closeRideRatingModal = closeRideRatingModal,
                        rateDescription = rateDescription
                    )
                    // The bar only reports rating changes through updateRatingReason; it shows
                    // whatever uiState.rating holds once the caller updates it.
                    RatingBarView(rating = uiState.rating, updateRatingReason = updateRatingReason)
                    // Named and positional arguments are mixed here, and the unnamed ones bind by
                    // position, so reordering ReasonView's parameters could route these lists to
                    // the wrong slots.
                    ReasonView(
                        updateSelectedTabIndex,
                        selectReason = selectReason,
                        uiState.tabList,
                        uiState.showPositiveList,
                        uiState.positiveReasons,
                        uiState.negativeReasons,
                        uiState.selectedNegativeReasonsSet,
                        uiState.selectedPositiveReasonsSet,
                        uiState.selectedTab,
                        rating = uiState.rating
                    )
                }
                // SubmitView gets submitLoading apart from the screen-level loading flag, so a
                // submit in progress does not bring back the shimmer.
                SubmitView(
                    driverRatedToPassenger = driverRatedToPassenger,
                    submitLoading = uiState.submitLoading
                )
            }
        }
    }
}
