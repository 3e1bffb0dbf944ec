/*
 * Lays out one row with the passenger's bold name and two green buttons after it, chat and then
 * call.
 */
package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import cab.snapp.driver.ride.R

@Suppress("FunctionNaming")
@Composable
fun NextRidePassengerInfo(
    modifier: Modifier = Modifier,
    passengerName: String,
    enabled:Boolean = false,
    onChatClick: () -> Unit = {},
    callOnClick: () -> Unit
) {
    // Vertical centering keeps the name aligned with the buttons whatever their heights.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the name all the width left after both buttons are measured, so a long
        // name cannot push the buttons off the row.
        Text(
            modifier = Modifier.weight(weight = 1f),
            text = passengerName,
            fontWeight = FontWeight.Bold,
            color = AppTheme.extraColors.inverse
        )

        // disabled is the inverse of enabled, so with the default enabled = false the chat button
        // starts disabled.
        FloatingActionButton(
            icon = painterResource(id = R.drawable.ic_chat),
            backgroundColor = AppTheme.extraColors.green,
            disabled = !enabled,
            onClick = onChatClick,
            text = getNextRideTexts().rideChat
        )

        // No disabled argument is passed here, so the call button uses the button's own default
        // state and does not follow enabled.
        FloatingActionButton(
            icon = painterResource(id = R.drawable.ic_call_green),
            backgroundColor = AppTheme.extraColors.green,
            onClick = callOnClick,
            text = getNextRideTexts().callCallTitle
        )
    }
}
