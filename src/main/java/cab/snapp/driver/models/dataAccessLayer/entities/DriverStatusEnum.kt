/*
 * Maps numeric driver status codes to constants; LOW_CREDIT uses -1, outside the positive codes 1
 * to 3.
 */
package cab.snapp.driver.models.dataAccessLayer.entities

enum class DriverStatusEnum constructor(val value: Int) {
    AVAILABLE(1),

    UNAVAILABLE(2),

    WAITING(3),

    /**
     * credit of driver is low
     * This is special case
     */
    LOW_CREDIT(-1);

    companion object {
        /**
         * Returns the constant with a matching code by scanning all values, so fromValue(-1) gives
         * LOW_CREDIT and fromValue(0) gives null.
         */
        fun fromValue(value: Int): DriverStatusEnum? {
            for (dse in DriverStatusEnum.values()) {
                if (dse.value == value) return dse
            }
            return null
        }
    }
}
