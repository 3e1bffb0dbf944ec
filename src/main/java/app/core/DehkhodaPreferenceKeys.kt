package app.core

import androidx.datastore.preferences.core.stringPreferencesKey

object DehkhodaPreferenceKeys {
    /** The dictionary version fetched and its locales, as SavedSharedKeyEntity.encode writes it. */
    val DEHKHODA_VERSION = stringPreferencesKey("dehkhoda_version")
}
