/*
 * Receipt icon kinds keyed by codes 1 to 3; fromValue yields null for any other code, e.g. 0.
 */
package cab.snapp.driver.dataAccessLayer.models

enum class SnappReceiptIconEnum(val value: Int){
    GET_CASH(1),
    PAYMENT_WITH_DISCOUNT(2),
    CREDIT_PAYMENT(3);

    companion object {
        fun fromValue(value: Int): SnappReceiptIconEnum? = values().firstOrNull { it.value == value }
    }
}
