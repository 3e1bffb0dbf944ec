/*
 * Carries app update settings and copies them to and from a ConfigStoreApi under the companion
 * keys. store writes every field except changeLogs, and newInstance rebuilds an entity from those
 * keys, giving null unless both version numbers were stored. Release notes travel as one string
 * joined with STRING_SEPARATOR and are split on the way back.
 */
package app.core

data class UpdateEntity(
    var latestVersion: Int = 0,
    var lastSupportedVersion: Int = 0,
    var updateURL: String = "",
    var firstStoreUpdateURL: String = "",
    var secondStoreUpdateURL: String = "",
    var thirdStoreUpdateURL: String = "",
    var releaseNotes: List<String> = emptyList(),
    var changeLogs: List<ChangeLogItem> = emptyList(),
) : ConfigEntity {
    override fun store(configStoreApi: ConfigStoreApi) {
        // Puts the separator only between notes: ["a", "b"] becomes "a(!|!)b", and an empty list
        // stores an empty string.
        val releaseNote = StringBuilder().apply { for (i in releaseNotes.indices) append(if (i != 0) STRING_SEPARATOR + releaseNotes[i] else releaseNotes[i]) }

        configStoreApi.write(LATEST_KEY, latestVersion)
            .write(SUPPORTED_KEY, lastSupportedVersion)
            .write(UPDATE_URI_KEY, updateURL)
            .write(STORE_URL_A_KEY, firstStoreUpdateURL)
            .write(STORE_URL_B_KEY, secondStoreUpdateURL)
            .write(STORE_URL_C_KEY, thirdStoreUpdateURL)
            .write(RELEASE_NOTE_KEY, releaseNote.toString())
    }

    companion object {
        // Joins release notes into a single stored string
        const val STRING_SEPARATOR = "(!|!)"

        /**
         * Shared by store and newInstance; changing a key leaves values written under the old one
         * unread.
         */
        const val LATEST_KEY = "latest"
        const val SUPPORTED_KEY = "supported"
        const val UPDATE_URI_KEY = "update_uri"
        const val STORE_URL_A_KEY = "store_url_a"
        const val STORE_URL_B_KEY = "store_url_b"
        const val STORE_URL_C_KEY = "store_url_c"
        const val RELEASE_NOTE_KEY = "release_note"

        fun newInstance(configStoreApi: ConfigStoreApi): UpdateEntity? {
            val latest = configStoreApi.readInt(LATEST_KEY)
            val supported = configStoreApi.readInt(SUPPORTED_KEY)
            // Without both version numbers the entity is not rebuilt at all, whatever the other
            // keys hold.
            if (latest == null || supported == null) return null

            val releaseNotes = mutableListOf<String>()
            val releaseNotesStr = configStoreApi.readString(RELEASE_NOTE_KEY, null)
            // Splitting on the same separator restores the list, but a note that contains the
            // separator comes back as two. An empty stored string yields no notes.
            if (!releaseNotesStr.isNullOrEmpty()) for (note in releaseNotesStr.split(STRING_SEPARATOR)) releaseNotes.add(note)

            // URLs may be absent; each missing one becomes an empty string below, matching the
            // constructor defaults.
            val updateURL = configStoreApi.readString(UPDATE_URI_KEY)
            val firstStoreUpdateURL = configStoreApi.readString(STORE_URL_A_KEY)
            val secondStoreUpdateURL = configStoreApi.readString(STORE_URL_B_KEY)
            val thirdStoreUpdateURL = configStoreApi.readString(STORE_URL_C_KEY)

            // changeLogs is not read back, so it keeps its default empty list.
            return UpdateEntity(
                latestVersion = latest,
                lastSupportedVersion = supported,
                updateURL = updateURL ?: "",
                firstStoreUpdateURL = firstStoreUpdateURL ?: "",
                secondStoreUpdateURL = secondStoreUpdateURL ?: "",
                thirdStoreUpdateURL = thirdStoreUpdateURL ?: "",
                releaseNotes = releaseNotes,
            )
        }
    }
}
