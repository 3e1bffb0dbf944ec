package app.core

/** What the support home's ticket item shows: open tickets (with or without unread answers), only closed ones, or none. */
enum class SupportItemState {
    ACTIVE_TICKET_HAS_UNSEEN,
    ACTIVE_TICKET_NO_UNSEEN,
    CLOSE_TICKET,
    NO_TICKET,
}
