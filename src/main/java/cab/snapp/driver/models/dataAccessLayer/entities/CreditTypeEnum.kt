/*
 * Maps the numeric credit type codes one through ten to named constants.
 */
package cab.snapp.driver.models.dataAccessLayer.entities

enum class CreditTypeEnum constructor(var value: Int) {
    RIDE(1),
    USSD(2),
    ONLINE(3),
    CASH(4),
    CANCEL(5),
    REFERALL(6),
    VOUCHER(7),
    INITIAL(8),
    BACKPAY(9),
    MIGRATION_FROM_TAXIYAAB(10);

    companion object {
        /**
         * Scans every constant in declaration order and returns the first whose code matches; an
         * unknown code such as 11 returns null.
         */
        fun fromValue(value: Int): CreditTypeEnum? {
            for (cte in values()) if (cte.value == value) return cte
            return null
        }
    }
}
