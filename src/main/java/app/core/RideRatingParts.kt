/*
 * Provides the parts of the rating page: a header with a close button, the reason lists split by
 * tabs, the submit button and a spinner shown while loading. Every text comes from the enclosing
 * container's RideRatingTextResource through rideRatingTexts, and that cast throws if the
 * container holds other texts. ReasonView keeps no state of its own: the caller supplies the
 * chosen tab, which list shows and which reasons are ticked, and taps go back through its
 * callbacks.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cab.snapp.driver.ride.rating.models.entities.ReasonPageType
import cab.snapp.driver.ride.rating.units.rating.textResource.RideRatingTextResource

/*
 * The parts of the rating page (RideRatingScreen): its title row, the reasons by page, the submit
 * button and the placeholder while the reasons load.
 */

@Composable
private fun rideRatingTexts(): RideRatingTextResource = LocalDehkhodaTexts.current as RideRatingTextResource

/**
 * The title comes from the text resource, and rateDescription is the caller's line below it.
 */
@Composable
fun ToolbarView(closeRideRatingModal: () -> Unit, rateDescription: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = closeRideRatingModal) { Icon(imageVector = Icons.Filled.Close, contentDescription = null) }
        Column {
            Text(text = rideRatingTexts().rideRatingTitle, style = MaterialTheme.typography.h6)
            Text(text = rateDescription, style = MaterialTheme.typography.body2)
        }
    }
}

@Composable
fun ReasonView(
    updateSelectedTabIndex: (Int, Boolean) -> Unit,
    selectReason: (RatingReason) -> Unit,
    tabList: List<ReasonPageType>,
    showPositiveList: Boolean,
    positiveReasons: List<RatingReason>,
    negativeReasons: List<RatingReason>,
    selectedNegativeReasonsSet: List<Int>,
    selectedPositiveReasonsSet: List<Int>,
    selectedTab: Int,
    rating: Float,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Tabs appear only with two or more pages. With one page or none, a one-star rating shows
        // a heading instead, and anything else shows none. toInt truncates, so a rating of 1.5
        // counts as one star.
        if (tabList.size > 1) {
            // coerceIn keeps the index inside the tab list, for example 3 becomes 1 with two tabs.
            // size > 1 guarantees the range is valid.
            TabRow(selectedTabIndex = selectedTab.coerceIn(0, tabList.lastIndex)) {
                tabList.forEachIndexed { index, type ->
                    val positive = type == ReasonPageType.POSITIVE
                    // The tab's type, not its position, picks its label and the positive flag
                    // passed back on click.
                    Tab(
                        selected = index == selectedTab,
                        onClick = { updateSelectedTabIndex(index, positive) },
                        text = { Text(text = if (positive) rideRatingTexts().positiveTabText else rideRatingTexts().negativeTabText) },
                    )
                }
            }
        } else if (rating.toInt() == 1) {
            Text(modifier = Modifier.padding(8.dp), text = rideRatingTexts().oneStartTitle)
        }
        // Which list shows depends on showPositiveList alone, not on selectedTab.
        val reasons = if (showPositiveList) positiveReasons else negativeReasons
        val selected = if (showPositiveList) selectedPositiveReasonsSet else selectedNegativeReasonsSet
        reasons.forEach { reason ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { selectReason(reason) }.padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A tap on the row or on the checkbox calls selectReason, so the whole row
                // toggles. A reason is ticked when its id is in the selected list.
                Checkbox(checked = reason.id in selected, onCheckedChange = { selectReason(reason) })
                Text(text = reason.text)
            }
        }
    }
}

@Composable
fun SubmitView(driverRatedToPassenger: () -> Unit, submitLoading: Boolean) {
    // submitLoading turns on the button's loading state, and each click calls
    // driverRatedToPassenger.
    VionaButton(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        isLoading = submitLoading,
        onClick = driverRatedToPassenger,
    ) {
        Text(text = rideRatingTexts().rideRatingSubmitText)
    }
}

@Composable
fun RideRatingShimmer() {
    // A centred spinner fills the space until the reasons arrive.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
