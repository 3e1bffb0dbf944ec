package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.support.units.supportActiveTicket.textResource.SupportActiveTicketTextResource

// The open tickets' interactor writes its state under other names than its view reads.

fun SupportActiveTicketUiState.copy(showMessage: Boolean) = if (showMessage) this else copy(showErrorMessage = null)

/** Shows the way to the closed tickets when there are any. */
fun SupportActiveTicketUiState.copy(closeTicketsCount: Int) = copy(closedTicketVisibility = closeTicketsCount > 0)

/** The open tickets' texts, as provided by their view's TextContainer. */
val supportActiveTicketTextResource: SupportActiveTicketTextResource
    @Composable @ReadOnlyComposable get() = LocalDehkhodaTexts.current as SupportActiveTicketTextResource
