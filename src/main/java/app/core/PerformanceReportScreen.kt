/*
 * Draws the performance report from a PerformanceReportUiState and passes clicks to the onEvent
 * callback as ScreenEvents. Content always shows a top bar with a back button, then the loading
 * screen, the error screen with retry, or the report body. These are checked in that order, so
 * loading wins over a stale error. Report lays out a lazy list: the driver row, today's line,
 * either the no-rides text or the summed total and one row per month, and a details button. Every
 * ride and income line goes through income, which converts the whole text to Arabic numerals.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import cab.snapp.driver.common.R
import cab.snapp.driver.performancereport.models.entities.PerformanceItem
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The performance report's screen: the driver, today's rides and income, the totals of the report's
 * days, its months, and the way to the detail.
 */
class PerformanceReportScreen {

    @Composable
    fun Content(state: PerformanceReportUiState, onEvent: (PerformanceReportAction) -> Unit) {
        val texts = state.textResource
        Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onEvent(ScreenEvent.OnBackClicked) }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = texts.navigationBack)
                }
                Text(text = texts.yourRatingTitleText, style = MaterialTheme.typography.h6)
            }
            val error = state.error
            when {
                state.loading -> LoadingScreen()
                // When the exception has no message, the description falls back to the
                // noMessageFromServer text.
                error != null -> ErrorScreen(
                    modifier = Modifier.fillMaxSize(),
                    image = R.drawable.img_error,
                    description = error.message ?: texts.noMessageFromServer,
                    errorRetryAction = ErrorRetryAction(texts.retry),
                    onRetry = { onEvent(ScreenEvent.OnFetchErrorRetryClicked) },
                )
                else -> Report(state, onEvent)
            }
        }
    }

    @Composable
    private fun Report(state: PerformanceReportUiState, onEvent: (PerformanceReportAction) -> Unit) {
        val texts = state.textResource
        val days = state.performanceSkills
        // Today is found by matching each day's date string against the current date formatted as
        // yyyy-MM-dd in the device's default time zone; if no day matches, the no-ride-today text
        // is shown instead.
        val today = days.firstOrNull { it.date == SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                // This row calls state.onPreviousReportClicked directly rather than sending an
                // event through onEvent.
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { state.onPreviousReportClicked() }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The photo is drawn only when the state has an image URI; the title text
                    // follows it either way.
                    state.driverImageUri?.let { uri ->
                        GlideImage(
                            imageModel = { uri },
                            modifier = Modifier.size(56.dp).clip(CircleShape),
                            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
                        )
                    }
                    Text(text = texts.showRatingTooltip, modifier = Modifier.padding(start = 16.dp))
                }
            }
            item {
                Text(
                    text = if (today == null) texts.youHadNotHaveAnyRideToday else income(today, texts.rideCount, texts.driverInfoCurrency),
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.subtitle1,
                )
                Divider()
            }
            if (days.isEmpty()) {
                item { Text(text = texts.youHaveNotAnyRideInLastMonth, modifier = Modifier.padding(16.dp)) }
            } else {
                item {
                    // Sums ride counts and net income over every entry in performanceSkills: days
                    // with 3 rides and 120.0 net and 2 rides and 80.0 net give 5 rides and 200.0.
                    // Only net is accumulated; the other income fields keep PerformanceIncome's
                    // defaults.
                    val total = PerformanceItem(
                        rideCount = days.sumOf { it.rideCount },
                        income = days.fold(cab.snapp.driver.performancereport.models.entities.PerformanceIncome()) { sum, day ->
                            sum.copy(net = sum.net + day.income.net)
                        },
                    )
                    Text(text = income(total, texts.rideCount, texts.driverInfoCurrency), modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
                }
                // The month rows sit in this else branch, so they are shown only when
                // performanceSkills is non-empty, whatever qualityIndexes holds.
                items(state.qualityIndexes) { month ->
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(text = month.date.convertToArabicNumber())
                        Text(text = income(month, texts.rideCount, texts.driverInfoCurrency))
                    }
                }
            }
            item {
                VionaButton(modifier = Modifier.fillMaxWidth().padding(16.dp), onClick = { onEvent(ScreenEvent.OnDetailsClicked) }) {
                    Text(text = texts.showPastActivities)
                }
            }
        }
    }

    /**
     * The text is the rides label, a colon and the ride count, then the formatted net income and
     * the currency label; the whole string, labels included, goes through convertToArabicNumber.
     */
    private fun income(item: PerformanceItem, rides: String, currency: String): String =
        "$rides: ${item.rideCount}  ${NumberFormatter.formatDouble(item.income.net)} $currency".convertToArabicNumber()
}
