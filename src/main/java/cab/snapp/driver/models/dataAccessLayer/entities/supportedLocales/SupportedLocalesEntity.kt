/*
 * Stores the locale list in the config store as one comma-joined string and rebuilds it by
 * splitting. For example, ["ar-IQ", "ku-IQ"] is written as "ar-IQ,ku-IQ" and read back as the same
 * two entries.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.supportedLocales

import app.core.ConfigEntity
import app.core.ConfigStoreApi

/** The locales the app may use, e.g. "ar-IQ", "ku-IQ", from the config key "supported_locales". */
data class SupportedLocalesEntity(val supportedLocales: List<String>? = null) : ConfigEntity {

    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(SUPPORTED_LOCALES, supportedLocales?.joinToString(SEPARATOR))
    }

    companion object {
        const val SUPPORTED_LOCALES = "supported_locales"
        private const val SEPARATOR = ","

        /**
         * Returns null, not an empty entity, when nothing is stored under the key.
         */
        fun newInstance(configStoreApi: ConfigStoreApi): SupportedLocalesEntity? =
            configStoreApi.readString(SUPPORTED_LOCALES)?.let { SupportedLocalesEntity(it.split(SEPARATOR)) }
    }
}
