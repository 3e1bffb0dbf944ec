package app.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.dehkhodaPreferences: DataStore<Preferences> by preferencesDataStore(name = "dehkhoda")

/** The dictionary's own small settings, kept in a DataStore file beside the app's preferences. */
internal val Context.dehkhodaDataStore: DataStore<Preferences> get() = dehkhodaPreferences

/** The dictionary container's name for the settings store, DataStoreRepository. */
typealias PreferencesRepository = DataStoreRepository
