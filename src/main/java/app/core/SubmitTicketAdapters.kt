package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.gestures.Orientation
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction

/** The ticket form's content, with its description changes sent as form events. */
@Composable
fun SupportSubmitTicketScreen(
    uiState: SupportSubmitTicketUiState,
    onSubmitRequested: () -> Unit,
    onBackButtonClicked: () -> Unit,
    onEvent: (TicketFormEvent) -> Unit,
) = SupportSubmitTicketScreen(
    uiState = uiState,
    onBackPressed = onBackButtonClicked,
    onSendButtonClick = onSubmitRequested,
    onDescriptionChange = { onEvent(TicketFormEvent.OnDescriptionChange(it)) },
)

/** What a ticket is about: the ride (its time and code) or the transaction the driver picked. */
@Composable
fun Relation(subcategory: SupportSubcategory) {
    when (val item = subcategory.relationValue) {
        is RideHistoryInfo -> SubmitTicketRideInfo(time = item.createdAt.orEmpty(), date = item.humanReadableID.orEmpty())
        is Transaction -> Text(text = "${item.txt.orEmpty()} ${item.value?.formatDouble().orEmpty()}", color = AppTheme.extraColors.gray08)
        else -> Unit
    }
}

/** What the driver should write, by what the ticket is about (1 a ride, 2 a transaction). */
@Composable
fun TicketHint(relation: Int) {
    val texts = supportSubmitTicketTextResource
    Text(
        text = when (relation) {
            1 -> texts.submitTicketHintRide
            2 -> texts.submitTicketHintTransaction
            else -> texts.submitTicketHintOther
        },
        style = MaterialTheme.typography.body2,
        color = AppTheme.extraColors.gray07,
    )
}

/** The app's fonts, under the names the ticket form reads them by. */
object AppFonts {
    val balyFontFamily: FontFamily = FontFamily.Default
}

/** How a dialog lays out its buttons. */
enum class ButtonOrientation(val orientation: Orientation) { Horizontal(Orientation.Horizontal), Vertical(Orientation.Vertical) }

/** The kit's dialog under the argument names the ticket form gives it: a negative and a positive button. */
@Composable
fun ModalDialog(
    title: String,
    description: String,
    isNegativeButtonVisible: Boolean,
    negativeButtonText: String,
    onNegativeButtonClick: () -> Unit,
    positiveButtonText: String,
    onPositiveButtonClick: () -> Unit,
    onOutsideTouchAction: () -> Unit,
    isVisible: Boolean,
    buttonOrientation: ButtonOrientation,
    dismissOnClickOutside: Boolean,
    showContent: Boolean,
    content: @Composable () -> Unit,
) = ModalDialog(
    isVisible = isVisible,
    title = title,
    description = description,
    dismissOnClickOutside = dismissOnClickOutside,
    onDismissRequest = onOutsideTouchAction,
    confirmButtonText = positiveButtonText,
    onConfirm = onPositiveButtonClick,
    dismissButtonText = if (isNegativeButtonVisible) negativeButtonText else null,
    onDismiss = onNegativeButtonClick,
    buttonsOrientation = buttonOrientation.orientation,
    content = { if (showContent) content() },
)
