/*
 * Shows a post-ride card with a header carrying the close action, an optional message with a
 * minutes:seconds countdown, and the ride's income next to today's income. A LaunchedEffect lowers
 * a remembered seconds state once per second and writes the minute and second states that the
 * timer text reads, which makes the text recompose. The effect calls dismissRideRating when the
 * count reaches zero, or straight away if it starts at zero or below. Both income amounts become
 * display strings during composition and go to PostRidePrice.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cab.snapp.driver.common.R
import cab.snapp.driver.ride.R as RideR
import kotlinx.coroutines.delay

@Composable
fun PostRideMessageAndTotalPrice(
    modifier: Modifier = Modifier,
    message: String,
    income: Double,
    todayIncome: Double,
    onCloseButtonClick: () -> Unit,
    countdownSeconds: Int,
    dismissRideRating: () -> Unit
) {

    // Both strings are overwritten on every composition by the income branches further down, so
    // the empty initial value is never shown.
    var todayIncomeValue by remember { mutableStateOf("") }
    var incomeValue by remember { mutableStateOf("") }
    // Keyed on countdownSeconds, so a new value for that parameter creates a new state object,
    // while the minute and second states below are remembered without a key.
    val timerValue = remember(countdownSeconds) { mutableStateOf(countdownSeconds) }
    // Minutes and seconds start from countdownSeconds and are then updated inside the countdown loop.
    val timeFormat = remember { mutableStateOf(countdownSeconds.coerceAtLeast(0) / 60) }
    // coerceAtLeast(0) keeps the first display at 00:00 for a negative input, for example -5 gives
    // 0 / 60 = 0 and 0 % 60 = 0.
    val mod = remember { mutableStateOf(countdownSeconds.coerceAtLeast(0) % 60) }

    // Counts down once per second, keeping minutes and seconds in sync, then dismisses the rating
    LaunchedEffect(Unit) {
        // A start value of zero or below skips the wait and dismisses on the first run of the
        // effect.
        if (timerValue.value <= 0) {
            dismissRideRating()
        } else {
            // The first decrement waits one full second, so the starting value stays on screen for
            // that second.
            delay(1000L)
            while(true) {
                // For countdownSeconds = 90 the first pass gives 89, which shows as 01:29. The
                // loop ends right after the pass that shows 00:00, about 90 seconds after the
                // start.
                timerValue.value = timerValue.value - 1
                mod.value = timerValue.value % 60
                timeFormat.value = timerValue.value / 60
                if (timerValue.value > 0) {
                    delay(1000L)
                } else {
                    break
                }
            }
            // This runs only when the loop finishes. If the composable leaves composition first,
            // the effect is cancelled during delay and this call is skipped.
            dismissRideRating()
        }

    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        PostRideHeader(onCloseButtonClick = onCloseButtonClick)
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_xlarge)))
        Card(
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_medium)),
            elevation = dimensionResource(id = R.dimen.card_elevation_xsmall)
        ) {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colors.background)
                    .padding(dimensionResource(id = R.dimen.padding_post_ride_information)),
                verticalArrangement = Arrangement.Top
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Only whether message is empty matters here. The text shown comes from a
                    // fixed string resource, not from message.
                    if (message.isNotEmpty()) {
                        Text(
                            text = stringResource(id = RideR.string.post_ride_message),
                            color = AppTheme.extraColors.inverse,
                            style = MaterialTheme.typography.h3
                        )
                    }
                    // The timer row shares the Box with the message and is pinned to the end edge,
                    // so it stays right-aligned whether or not the message is shown.
                    Row(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // %02d pads each part to two digits, so 5 minutes and 7 seconds becomes
                        // 05:07. Minute counts above 99 make the text wider.
                        Text(
                            text = ArabicNumberConverter.convertToArabicNumber(
                                String.format(
                                    "%02d:%02d", timeFormat.value, mod.value
                                )
                            ),
                            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_xxsmall)),
                            color = MaterialTheme.colors.error,
                            style = MaterialTheme.typography.h3
                        )
                        Icon(
                            painter = painterResource(id = RideR.drawable.ic_timer_24dp),
                            contentDescription = null,
                            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.margin_xsmall)),
                            tint = MaterialTheme.colors.error
                        )
                    }
                }
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_standard)))
                // This is an exact comparison with 0.0, so only a zero amount shows "-". Any other
                // value, negative ones included, is formatted and then passed through
                // convertToArabicNumber.
                if (income == 0.0) {
                    incomeValue = "-"
                } else {
                    incomeValue =
                        ArabicNumberConverter.convertToArabicNumber(NumberFormatter.formatDouble(income))

                }
                // Follows the same rule as the ride income, applied separately, so one row can
                // show "-" while the other shows an amount.
                if (todayIncome == 0.0) {
                    todayIncomeValue = "-"
                } else {
                    todayIncomeValue =
                        ArabicNumberConverter.convertToArabicNumber(
                            NumberFormatter.formatDouble(
                                todayIncome
                            )
                        )

                }

                // Both rows share the rials string as their currency and differ only in label,
                // value and colour.
                PostRidePrice(
                    label = stringResource(id = RideR.string.post_ride_pure_income_label),
                    price = incomeValue,
                    currency = stringResource(id = RideR.string.rials),
                    color = MaterialTheme.colors.primary
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(id = R.dimen.padding_medium))
                        .height(dimensionResource(id = R.dimen.divider_height)),
                    color = AppTheme.extraColors.gray03
                )
                PostRidePrice(
                    label = stringResource(id = RideR.string.post_ride_pure_today_income_label),
                    price = todayIncomeValue,
                    currency = stringResource(id = RideR.string.rials),
                    color = AppTheme.extraColors.inverse
                )
            }
        }
    }
}
