/*
 * Ticket types keyed by codes 1 to 3; fromValue returns null when no code matches.
 */
package cab.snapp.driver.dataAccessLayer.models

enum class TicketTypeEnum(val value: Int) {
    GENERAL_SUPPORT(1),
    TRANSACTION_SUPPORT(2),
    RIDE_SUPPORT(3);

    companion object {
        fun fromValue(value: Int): TicketTypeEnum? = values().firstOrNull { it.value == value }
    }
}
