/*
 * Holds the driver's ban and writes it to the config store, one key for each field.
 */
package app.core

import cab.snapp.driver.banning.entity.BanSource

/** The driver's ban, from the config keys "is_ban" and "ban_msg" or set by the app. */
data class BanStatus(
    val isBanned: Boolean = false,
    val banningReason: String? = null,
    val isReasonShown: Boolean = false,
    val banSource: BanSource = BanSource.SYSTEM,
) : ConfigEntity {

    override fun store(configStoreApi: ConfigStoreApi) {
        // The writes are chained on the store. The source is stored by its enum name, so renaming
        // a BanSource constant changes the value that is written.
        configStoreApi.write(IS_BAN, isBanned)
            .write(BAN_MSG, banningReason)
            .write(IS_REASON_SHOWN, isReasonShown)
            .write(BAN_SOURCE, banSource.name)
    }

    companion object {
        const val IS_BAN = "is_ban"
        const val BAN_MSG = "ban_msg"
        const val IS_REASON_SHOWN = "is_reason_shown"
        const val BAN_SOURCE = "ban_source"

        val DEFAULT = BanStatus()
    }
}
