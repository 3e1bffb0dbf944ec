package cab.snapp.driver.models.dataAccessLayer.entities

/**
 * The support state the app keeps: the call-center number, the unseen answers, a ticket just sent
 * (its [id], subcategory [category] and [title]).
 */
data class TicketEntity(
    val callCenterNumber: String? = null,
    var unseenTicketsCount: Int? = null,
    var isTicketSent: Boolean = false,
    val id: Int? = null,
    val category: Int? = null,
    val title: String? = null,
)
