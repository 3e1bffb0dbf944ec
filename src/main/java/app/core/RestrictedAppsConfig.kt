/*
 * Config entity that writes its app lists into the config store as Gson JSON strings and its
 * Turing settings as plain values. RestrictedAppsRepository reads them back under the same keys.
 */
package app.core

import com.google.gson.Gson

/**
 * The apps the driver must not run, and the Turing check, from the config keys "restricted_apps",
 * "restricted_apps_layouts", "restricted_apps_msg", "turing", "revise_turing", "turing_interval".
 */
data class RestrictedAppsConfig(
    val restrictedApps: List<RideRecord> = emptyList(),
    val restrictedAppLayout: List<RestrictedAppLayout> = emptyList(),
    val restrictedAppsMessage: String? = null,
    val turing: Long = 0,
    val shouldReviseTuring: Boolean = false,
    val turingInterval: Int = 0,
) : ConfigEntity {

    /**
     * The writes are chained on the returned store. The message may be written as null, and each
     * list is serialized to a single string.
     */
    override fun store(configStoreApi: ConfigStoreApi) {
        val gson = Gson()
        configStoreApi.write(RESTRICTED_APPS, gson.toJson(restrictedApps))
            .write(RESTRICTED_APPS_LAYOUTS, gson.toJson(restrictedAppLayout))
            .write(RESTRICTED_APPS_MSG, restrictedAppsMessage)
            .write(TURING, turing)
            .write(REVISE_TURING, shouldReviseTuring)
            .write(TURING_INTERVAL, turingInterval)
    }

    companion object {
        /**
         * The repository's read uses these same keys, so renaming one stops stored values from
         * being read back.
         */
        const val RESTRICTED_APPS = "restricted_apps"
        const val RESTRICTED_APPS_LAYOUTS = "restricted_apps_layouts"
        const val RESTRICTED_APPS_MSG = "restricted_apps_msg"
        const val TURING = "turing"
        const val REVISE_TURING = "revise_turing"
        const val TURING_INTERVAL = "turing_interval"
    }
}
