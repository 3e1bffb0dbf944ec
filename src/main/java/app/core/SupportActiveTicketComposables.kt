/*
 * Draws the open-tickets screen: a list of ticket rows, the row that leads to the closed tickets,
 * the error snackbar, and wrappers that pass the view's arguments on to the kit's app bar and
 * container. The screen turns each ticket into a TicketRow with an answered or pending badge and
 * hands the tapped ticket back through onTicketClick. The closed-tickets screen reuses TicketRow.
 * Nothing here keeps state: lists, texts and callbacks all come from the caller.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

/** The driver's open tickets, each with its state (answered or pending); a click opens its chat. */
@Composable
fun SupportActiveTicketScreen(onTicketClick: (SupportTicketItem) -> Unit, ticketsList: List<SupportTicketItem>?) {
    val texts = supportActiveTicketTextResource
    // A null list shows neither the empty text nor any row. An empty list shows the text above an
    // empty LazyColumn.
    if (ticketsList != null && ticketsList.isEmpty()) {
        Text(text = texts.ticketingActiveTicketsAreEmptyToast, modifier = Modifier.padding(16.dp), color = AppTheme.extraColors.gray06)
    }
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // orEmpty lets a null list render as no items instead of failing.
        items(ticketsList.orEmpty()) { ticket ->
            TicketRow(ticket, if (ticket.isInactive) texts.ticketingAnsweredBadge else texts.ticketingPendingBadge) { onTicketClick(ticket) }
        }
    }
}

/** A ticket: its title, when it was sent and its state; answered tickets not yet read are marked. */
@Composable
fun TicketRow(ticket: SupportTicketItem, badge: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the title column all the width the badge does not take, so the badge
        // stays at the row's end whatever the title's length.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = ticket.title.orEmpty(), color = AppTheme.extraColors.inverse)
            // A null title or creation time is drawn as empty text rather than skipped, so every
            // row keeps both lines.
            Text(text = ticket.createdAt.orEmpty(), color = AppTheme.extraColors.gray06)
        }
        // Red only when the ticket is both inactive and unseen. For example, an inactive ticket
        // already seen, or an active ticket not yet seen, both get gray02.
        Text(
            text = badge,
            modifier = Modifier
                .background(if (ticket.isInactive && ticket.isUnseen) AppTheme.extraColors.red else AppTheme.extraColors.gray02)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = AppTheme.extraColors.gray08,
        )
    }
}

/** The row that opens the driver's earlier (closed) tickets. */
@Composable
fun SupportClosedTicket(onCloseTicket: () -> Unit, showPreviousRequest: String, arrowBack: String) {
    // background comes first and clickable comes before padding, so the 16dp padding is both
    // coloured and part of the tap area.
    Row(
        modifier = Modifier.fillMaxWidth().background(AppTheme.extraColors.gray02).clickable(onClick = onCloseTicket).padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = showPreviousRequest, color = AppTheme.extraColors.inverse)
        Text(text = arrowBack, color = AppTheme.extraColors.gray07)
    }
}

/** The open tickets' error, until the driver dismisses it. */
@Composable
fun SupportTicketingDialogs(uiState: SupportActiveTicketUiState, onDismissDialog: () -> Unit) {
    // When showErrorMessage is null nothing is drawn; otherwise the snackbar is always asked to
    // show, and onDismissDialog is handed to it as onDismiss.
    uiState.showErrorMessage?.let { message ->
        SnackbarInApp(message = message, type = SnackbarInAppType.Error, showSnackbar = true, onDismiss = onDismissDialog)
    }
}

/** The kit's collapsing app bar, called from a toolbar [scope]. */
@Composable
fun CollapsingAppbar(scope: CollapsingToolbarScope, title: String, scaffoldState: CollapsingToolbarScaffoldState, onBack: () -> Unit) =
    CollapsingAppbar(title = title, state = scaffoldState, onBack = onBack)

/** [Container] under the argument names the open tickets' view gives it. */
@Composable
fun Container(
    container: NavigatorContainer,
    id: String,
    modifier: Modifier,
    animateType: cab.snapp.arch2.android.navigation.compose.AnimateType?,
    contentAlignment: Alignment?,
    animationEnter: Boolean,
) = Container(container, id, modifier, animateType, contentAlignment, animationEnter, false)
