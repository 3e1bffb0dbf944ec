package app.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The dictionary's own small settings, kept in a DataStore file beside the app's preferences. */
internal val Context.dehkhodaDataStore: DataStore<Preferences> by preferencesDataStore(name = "dehkhoda")

/** The dictionary container's name for the settings store, DataStoreRepository. */
typealias PreferencesRepository = DataStoreRepository
