/*
 * Draws the ban dialog in Compose from a ban record and the screen's UI state. BanningDialogScreen
 * picks the title from the record's type and end, then shows the reason. When the state holds a
 * remaining time, it hands that time to BanningTimer, which counts down one minute at a time and
 * calls back at zero.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import cab.snapp.driver.banning.dehkhoda.BanningTexts
import cab.snapp.driver.banning.models.BanningType
import kotlinx.coroutines.delay

/**
 * The ban dialog: the ban's picture and title, its reason, the time left and the guide button.
 * Without a record it shows the general ban text. Back asks for [cancelButtonClick]; the end of a
 * countdown calls [cancelTimer].
 */
@Composable
internal fun BanningDialogScreen(
    record: BanningRecord?,
    cancelButtonClick: () -> Unit,
    confirmButtonClick: () -> Unit,
    uiState: BanningUiState,
    cancelTimer: () -> Unit,
) {
    // Returning early removes the Dialog from the composition, so setting the flag to false hides
    // the dialog.
    if (!uiState.onShowBanningDialog) return
    val texts = uiState.texts
    // A ban counts as permanent only when a record exists and its until is null. Without a record,
    // the ban is not permanent.
    val isPermanent = record != null && record.until == null
    // This when covers every case, so adding a BanningType value breaks it. For example, BLOCKED
    // with until null gives blockAccountPermanentlyTitle, while BLOCKED with an end gives
    // deactivateAccountTitle.
    val title = when (record?.deactivationType) {
        BanningType.BANNING_FROM_OFFER -> texts.banFromOfferAccountTitle
        BanningType.BLOCKED -> if (isPermanent) texts.blockAccountPermanentlyTitle else texts.deactivateAccountTitle
        null -> texts.deactivateAccountTitle
    }
    // Taps outside the dialog do nothing. Only back (onDismissRequest) or the button closes it.
    Dialog(onDismissRequest = cancelButtonClick, properties = DialogProperties(dismissOnClickOutside = false)) {
        Surface(shape = RoundedCornerShape(16.dp)) {
            Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(BanningImagesKt.banningImageResource(isPermanent, record?.reasonId, currentComposer, 0)),
                    contentDescription = null,
                    modifier = Modifier.size(96.dp),
                )
                Spacer(Modifier.height(12.dp))
                Text(title, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
                if (record == null) {
                    Text(texts.banningAlertContent, textAlign = TextAlign.Center)
                } else {
                    record.reason?.let { Text("${texts.blockDialogReason}: $it", textAlign = TextAlign.Center) }
                    // The remaining time comes from the UI state, not the record. Without that
                    // value, no timer shows even when the record has an end.
                    uiState.until?.let {
                        Spacer(Modifier.height(8.dp))
                        // Only blocks get the description line. Offer bans show just the timer.
                        if (record.deactivationType == BanningType.BLOCKED) {
                            Text(texts.blockDialogDescription, textAlign = TextAlign.Center)
                        }
                        BanningTimer(it, texts, uiState.stopBanningDialogTimer, cancelTimer)
                    }
                }
                Spacer(Modifier.height(16.dp))
                Button(onClick = confirmButtonClick, modifier = Modifier.fillMaxWidth()) {
                    Text(texts.blockBanDialogDefaultActionText)
                }
            }
        }
    }
}

/** The time left: whole days, or hours and minutes counted down to zero, then [onFinished]. */
@Composable
private fun BanningTimer(until: BanningUntil, texts: BanningTexts, stopped: Boolean, onFinished: () -> Unit) {
    // A unit of 0 means whole days. The value is shown as it stands, with no countdown and no call
    // to onFinished.
    if (until.unit == 0) {
        Text("${until.value} ${texts.blockDialogDay}", style = MaterialTheme.typography.h5)
        return
    }
    // Keyed on until, so a new BanningUntil restarts the count from its value. The same one keeps
    // its count across recompositions.
    var minutes by remember(until) { mutableLongStateOf(until.value) }
    // The effect restarts when until or stopped changes. While stopped is true, it returns without
    // counting and without calling onFinished.
    LaunchedEffect(until, stopped) {
        if (stopped) return@LaunchedEffect
        while (minutes > 0) {
            // One decrement per minute. A start of 90 reaches zero after 90 minutes, and a start
            // of 0 or less calls onFinished at once.
            delay(60_000)
            minutes--
        }
        onFinished()
    }
    // For example, 125 minutes shows 2 hours and 5 minutes.
    Text(
        "${minutes / 60} ${texts.blockDialogHour} ${texts.blockDialogTimerSeparator} ${minutes % 60} ${texts.blockDialogMinute}",
        style = MaterialTheme.typography.h5,
    )
}
