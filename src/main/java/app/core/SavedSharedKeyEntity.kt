/*
 * Holds a version and a list of locales, encoded as slash-separated text whose first segment is
 * the version.
 */
package app.core

data class SavedSharedKeyEntity(
    val version: Int,
    val locales: List<String> = emptyList()
) {
    companion object {

        /**
         * "3/en/fa" gives version 3 and locales [en, fa]; a non-numeric first segment gives
         * version -1.
         */
        fun decode(key: String): SavedSharedKeyEntity? {
            val list = key.split("/")
            if (list.isEmpty()) return null
            return SavedSharedKeyEntity(
                version = list[0].toIntOrNull() ?: -1,
                locales = list.subList(1, list.size)
            )
        }
    }

    fun encode(): String {
        var encoded = "$version"
        locales.forEach {
            encoded = "$encoded/$it"
        }
        return encoded
    }
}
