/*
 * Config entity for the support phone number, read from and written back to a ConfigStoreApi under
 * a single key.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.callCenterNumber

import app.core.ConfigEntity
import app.core.ConfigStoreApi

/** The support phone number, from the config key "call_center_number". */
data class CallCenterNumberEntity(val callCenterNumber: String?) : ConfigEntity {

    /**
     * Restores what store wrote under the same key.
     */
    constructor(configStoreApi: ConfigStoreApi) : this(configStoreApi.readString(CALL_CENTER_NUMBER))

    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(CALL_CENTER_NUMBER, callCenterNumber)
    }

    companion object {
        /**
         * Also the JSON key CallCenterNumberParser reads, so parsing and storing share one name.
         */
        const val CALL_CENTER_NUMBER = "call_center_number"
    }
}
