/*
 * Holds three credit amounts that load from and save to a config store under fixed keys.
 */
package app.core

/** The driver's credit, from the config key "credit" (see [CreditJsonAdapter]). */
data class CreditInfo(
    val cashableCredit: Int = 0,
    val noneCashableCredit: Int = 0,
    val totalCredit: Long = 0,
) : ConfigEntity {

    /**
     * Any key missing from the store reads as zero.
     */
    constructor(configStoreApi: ConfigStoreApi) : this(
        configStoreApi.readInt(CASHABLE_CREDIT) ?: 0,
        configStoreApi.readInt(NONE_CASHABLE_CREDIT) ?: 0,
        configStoreApi.readLong(TOTAL_CREDIT) ?: 0,
    )

    override fun store(configStoreApi: ConfigStoreApi) {
        // Each write returns a store that the next write is called on, so the three writes chain
        // in one expression.
        configStoreApi.write(CASHABLE_CREDIT, cashableCredit)
            .write(NONE_CASHABLE_CREDIT, noneCashableCredit)
            .write(TOTAL_CREDIT, totalCredit)
    }

    companion object {
        const val CASHABLE_CREDIT = "cashable_credit"
        const val NONE_CASHABLE_CREDIT = "none_cashable_credit"
        const val TOTAL_CREDIT = "total_credit"
    }
}
