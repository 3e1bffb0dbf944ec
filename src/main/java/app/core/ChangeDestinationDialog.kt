/*
 * Renders a modal in which the driver accepts or rejects a passenger's destination change before a
 * countdown runs out. ChangeDestinationDialog seeds the remaining seconds from
 * changeDestinationInfo.expirationTime and subtracts the time already passed since creationTime
 * via calculateElapsedTimeUntilNow. It then ticks once a second and calls onDismiss when the count
 * reaches zero. The body shows the timer, the new destination, ride option badges and the new
 * price built by the two private helpers. Both action buttons confirm through long-press
 * listeners; a plain tap only sets the shared isSnackbarVisible state, which the trailing snackbar
 * reads and clears.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

import cab.snapp.driver.common.R
import cab.snapp.driver.common.compose.components.address.AddressTypes
import cab.snapp.driver.ride.R.drawable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

/**
 * enabled gates both the countdown effect and the positive button; while it is false the effect
 * returns at once and the counter keeps its seeded value.
 */
@Composable
fun ChangeDestinationDialog(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    changeDestinationInfo: PassengerChangeDestinationInfo,
    showBackground: Boolean,
    dismissOnClickOutside: Boolean,
    showTitle: Boolean,
    showCloseButton: Boolean,
    onPositiveChangeDestinationModal: () -> Unit,
    onNegativeChangeDestinationModal: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Shared between the tap-only click listeners and SnackbarInApp, whose onDismiss resets it to
    // false so that a later tap can raise the hint again.
    var isSnackbarVisible by remember { mutableStateOf(false) }
    // Shows the tap-and-hold hint when an action button is only tapped
    val showSnackbar: () -> Unit = remember { { isSnackbarVisible = true } }
    // The counter is in seconds: the loop divides by 60 for minutes and waits 1000 ms per
    // decrement. The value is truncated through toInt, and a null expirationTime gives 0, which
    // makes the effect dismiss at once when enabled.
    val initialTimer = changeDestinationInfo.expirationTime?.toInt()?.toLong() ?: 0L
    // Keyed on expirationTime and enabled, so a new expiration or a toggle of enabled re-seeds the
    // counter from initialTimer before the effect subtracts the elapsed time again.
    val timeRemainingSeconds = remember(
        changeDestinationInfo.expirationTime, enabled
    ) {
        mutableStateOf(initialTimer)
    }
    // These are display copies of the counter, written only inside the loop, so the timer reads
    // 00:00 until the effect's first pass.
    val minutes = remember { mutableStateOf(0) }
    val seconds = remember { mutableStateOf(0) }

    // Counts the remaining seconds down and dismisses the dialog once the time is over
    LaunchedEffect(key1 = enabled) {
        if (!enabled) return@LaunchedEffect
        // Accounts for time that passed before the dialog appeared. Example: expirationTime 120
        // and creationTime 30.4 s ago give 120 - 30 = 90 seconds remaining.
        timeRemainingSeconds.value -=
            calculateElapsedTimeUntilNow(changeDestinationInfo.creationTime)
        // Covers an offer that has already expired on arrival; the loop below is then skipped
        // entirely.
        if (timeRemainingSeconds.value <= 0) {
            onDismiss()
        }
        while (timeRemainingSeconds.value > 0) {
            // Example: 90 remaining gives minutes 1 and seconds 30, shown as 01:30.
            minutes.value = (timeRemainingSeconds.value / 60).toInt()
            seconds.value = (timeRemainingSeconds.value % 60L).toInt()

            // The display is updated before the wait, so each value stays visible for about one
            // second. The effect is cancelled when enabled changes or the composable leaves the
            // composition, which stops the loop.
            delay(1000)
            timeRemainingSeconds.value -= 1
            if (timeRemainingSeconds.value <= 0) {
                onDismiss()
            }
        }
    }
    // dismissOnBackPress and dismissOnClickOutside are passed as false here. Plain clicks go to
    // showSnackbar, while the long-press flags route confirmations to the passed callbacks. Only
    // the positive button's enabled state follows enabled.
    ModalDialog(
        modifier = modifier,
        title = getInRideTexts().changeDestination,
        dismissOnBackPress = false,
        positiveActionTitle = getInRideTexts().changeDestinationConfirmButton,
        positiveClickListener = showSnackbar,
        positiveConfirmListener = onPositiveChangeDestinationModal,
        negativeActionTitle = getInRideTexts().changeDestinationCancelButton,
        negativeActionButtonColors = AppTheme.components.button.secondary(),
        negativeClickListener = showSnackbar,
        negativeConfirmListener = onNegativeChangeDestinationModal,
        dialogCloseAction = onDismiss,
        isPositiveButtonEnable = enabled,
        negativeActionType = ActionType.Secondary,
        showTitle = showTitle,
        showCloseButton = showCloseButton,
        dismissOnClickOutside = false,
        isPositiveActionLongPress = true,
        isNegativeActionLongPress = true
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.padding_standard))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(id = R.dimen.margin_standard)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = getInRideTexts().changeDestinationDesc,
                    modifier = Modifier.weight(1f)
                )
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Zero-padded so both parts have two digits, e.g. 5 minutes and 7 seconds
                    // become 05:07, before convertToArabicNumber is applied.
                    Text(
                        text = String.format("%02d:%02d", minutes.value, seconds.value)
                            .convertToArabicNumber(),
                        color = AppTheme.extraColors.red
                    )
                    SpacerWidth(dimensionResource(id = R.dimen.margin_xsmall))
                    Icon(
                        painter = painterResource(id = drawable.ic_timer_red_24dp),
                        contentDescription = null,
                        tint = AppTheme.extraColors.red,
                    )
                }
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(id = R.dimen.padding_xsmall))
            )
            // The destination section is left out when newDestination is null.
            changeDestinationInfo.newDestination?.let {
                DetailAddressesComponent(
                    modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.margin_standard)),
                    address = it,
                    addressTypes = listOf(AddressTypes.Destination),
                    showDivider = false,
                    addressComponentText = AddressComponentText(
                        source = getInRideTexts().origin, destination = getInRideTexts().destination
                    )
                )
            }
            changeDestinationInfo.options?.let {
                // The badge group appears only for a traffic zone or a waiting entry. A pollution
                // zone on its own does not show it, although the flag is passed through whenever
                // the group is shown.
                if (it.isTrafficZone || it.snappDriverRideWaiting != null) {
                    RideOptionBadgeGroupWidget(
                        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.margin_standard)),
                        rideOptions = RideOptionsEntity(
                            isInTrafficZone = it.isTrafficZone,
                            isInPollutionControlZone = it.isPollutionZone,
                            hasWaiting = it.snappDriverRideWaiting != null,
                            false
                        ),
                        text = it.snappDriverRideWaiting?.text,
                        badgesText = RideOptionBadgesText(
                            trafficPlan = getInRideTexts().trafficPlan,
                            pollutionReductionPlan = getInRideTexts().pollutionReductionPlan,
                            returnToOrigin = getInRideTexts().returnToOrigin
                        )
                    )
                }
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(id = R.dimen.padding_xsmall))
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(id = R.dimen.margin_standard)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = getInRideTexts().changeDestNewPrice,
                        color = AppTheme.extraColors.inverse,
                        style = MaterialTheme.typography.h4
                    )
                    if (showBackground) {
                        Text(
                            text = getInRideTexts().changeDestinationGrossTag,
                            color = AppTheme.extraColors.gray06,
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = getNewPriceOfChangeDestination(changeDestinationInfo).convertToArabicNumber(),
                        color = AppTheme.extraColors.green,
                        style = MaterialTheme.typography.h2
                    )
                    SpacerWidth(dimensionResource(id = R.dimen.padding_2xsmall))
                    Text(
                        text = getCurrencyTagChangeDestination(dismissOnClickOutside),
                        color = AppTheme.extraColors.green,
                        style = MaterialTheme.typography.h4
                    )
                }
            }

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(id = R.dimen.padding_xsmall))
            )
            Text(
                text = getInRideTexts().changeDestinationConfirmationText,
                modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_standard)),
                color = AppTheme.extraColors.inverse,
                style = MaterialTheme.typography.body1
            )
        }
    }
    // Composed after the dialog in the same function and driven only by isSnackbarVisible; the
    // remembered onDismiss lambda keeps one instance across recompositions.
    SnackbarInApp(
        message = getInRideTexts().inRidePrimaryActionTapAndHoldInfoToast,
        type = SnackbarType.Info,
        showSnackbar = isSnackbarVisible,
        onDismiss = remember { { isSnackbarVisible = false } }
    )
}

/**
 * Returns the whole seconds between startTime and now, with startTime in epoch milliseconds as
 * compared against System.currentTimeMillis. The result is truncated, so 2999 ms gives 2. A
 * startTime in the future yields a negative value, which raises the caller's remaining time.
 */
private fun calculateElapsedTimeUntilNow(startTime: Long): Long {
    val elapsedMillis = System.currentTimeMillis() - startTime
    return TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)
}

/**
 * Example: with currency text C and estimated text E, the result is C when isEstimated is false
 * and "C (E)" when it is true.
 */
@Composable
private fun getCurrencyTagChangeDestination(isEstimated: Boolean): String {
    var currencyTag = getInRideTexts().driverInfoCurrency
    if (isEstimated) {
        currencyTag = String.format("%s (%s)", currencyTag, getInRideTexts().estimated)
    }
    return currencyTag
}

/**
 * An exact 0.0 price is returned as "0" without calling formatDouble; any other value, negative
 * ones included, goes through formatDouble.
 */
@Composable
private fun getNewPriceOfChangeDestination(changeDestinationInfo: PassengerChangeDestinationInfo): String =
    if (changeDestinationInfo.newPrice == 0.0) "0" else changeDestinationInfo.newPrice.formatDouble()
