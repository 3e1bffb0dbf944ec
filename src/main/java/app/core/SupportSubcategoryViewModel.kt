package app.core

/** The subcategory screen's ticket source: the ticket repository (ticketEntity, resetTicketSendingStatus). */
typealias SupportSubcategoryViewModel = TicketRepository
