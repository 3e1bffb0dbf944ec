package app.core

/** Data of the ticket form: it sends through the ticket store, so it holds nothing of its own. */
class SupportSubmitTicketDataProvider : DataSourceHolder()
