/*
 * Defines the closed set of events the support ticket view can send, so a when over them can cover
 * every case. Objects carry no data, and the data classes carry the SupportTicketItem they
 * concern.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem

sealed class SupportTicketAction {
    object IdleAction : SupportTicketAction()
    data class ClosedTicketItemClick(val supportTicketItem: SupportTicketItem) : SupportTicketAction()
    object RetryAction : SupportTicketAction()
    object OnCloseButtonClick : SupportTicketAction()
    data class OnClosedTicketItemClick(val item: SupportTicketItem) : SupportTicketAction()
    object OnToastDismiss : SupportTicketAction()

    /** The closed tickets' events under the names their view sends them by. */
    companion object {
        /**
         * These aliases return existing cases, so a branch matching OnCloseButtonClick also
         * catches ClosedTicketHeaderClick.
         */
        val ClosedTicketHeaderClick: SupportTicketAction = OnCloseButtonClick
        val ErrorMessageShown: SupportTicketAction = OnToastDismiss
        /**
         * Builds an OnClosedTicketItemClick, not a ClosedTicketItemClick.
         */
        fun RateChanged(item: SupportTicketItem): SupportTicketAction = OnClosedTicketItemClick(item)
    }
}
