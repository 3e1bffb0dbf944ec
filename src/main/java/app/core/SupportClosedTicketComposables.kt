/*
 * Draws the closed-tickets screen: a tappable title bar above a lazy list of tickets. Each ticket
 * is shown with the open-tickets TicketRow and its answered or pending badge. The screen reads the
 * list only from uiState and the texts from the text resource, and calls back on header and row
 * taps. ContainerComposables adapts the container call to the kit's signature.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cab.snapp.arch2.android.navigation.compose.AnimateType
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem

/** The driver's closed tickets under their title bar; a click opens a ticket's chat. */
@Composable
fun SupportCloseTicketScreen(
    uiState: SupportCloseTicketUiState,
    onHeaderClick: () -> Unit,
    onRateChanged: (SupportTicketItem) -> Unit,
) {
    val texts = getSupportClosedTicketTextResource()
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        Row(
            modifier = Modifier.fillMaxWidth().background(AppTheme.extraColors.gray02).clickable(onClick = onHeaderClick).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A fixed arrow glyph. Its end padding and the title both sit inside the same
            // clickable row.
            Text(text = "→", modifier = Modifier.padding(end = 16.dp))
            Text(text = texts.ticketingClosedRequestsTitle, color = AppTheme.extraColors.inverse)
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // A null ticketsList draws no rows. A tapped row hands its ticket to onRateChanged.
            items(uiState.ticketsList.orEmpty()) { ticket ->
                TicketRow(ticket, if (ticket.isInactive) texts.ticketingAnsweredBadge else texts.ticketingPendingBadge) { onRateChanged(ticket) }
            }
        }
    }
}

/** The kit's [Container] under the argument names the closed tickets' view gives it. */
object ContainerComposables {
    /**
     * preserveHistoryOnDestroy and restoreLastState are not passed on; the call always sends true
     * and false in their place.
     */
    @Composable
    fun Container(
        navigatorContainer: NavigatorContainer,
        containerId: String,
        modifier: Modifier,
        animateType: AnimateType?,
        alignment: Alignment?,
        preserveHistoryOnDestroy: Boolean,
        restoreLastState: Boolean,
    ) = app.core.Container(navigatorContainer, containerId, modifier, animateType, alignment, true, false)
}
