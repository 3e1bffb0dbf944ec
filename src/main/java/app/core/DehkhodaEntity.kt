/*
 * Holds a dictionary version and name and round-trips them through a ConfigStoreApi: the secondary
 * constructor reads both values and store writes them back under the same two keys.
 */
package app.core

data class DehkhodaEntity(
        var dictionaryVersion: Int = 0,
        var dictionaryName: String? = null
) : BaseResponse(), ConfigEntity {

    /**
     * A missing version reads as 0, while a missing name stays null.
     */
    constructor(configStoreApi: ConfigStoreApi) : this(
            dictionaryVersion = configStoreApi.readInt(DICTIONARY_VERSION_KEY) ?: 0,
            dictionaryName = configStoreApi.readString(DICTIONARY_NAME_KEY)
    )

    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(DICTIONARY_VERSION_KEY, dictionaryVersion)
        configStoreApi.write(DICTIONARY_NAME_KEY, dictionaryName)
    }

    companion object {
        const val DICTIONARY_KEY = "dictionary"
        const val DICTIONARY_VERSION_KEY = "version"
        const val DICTIONARY_NAME_KEY = "name"
        const val DEFAULT_DICTIONARY_NAME = "android-driver"
    }
}
