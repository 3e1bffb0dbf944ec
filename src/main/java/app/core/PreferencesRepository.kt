package app.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.dehkhodaPreferences: DataStore<Preferences> by preferencesDataStore(name = "dehkhoda")

/** The dictionary's own small settings, kept in a DataStore file beside the app's preferences. */
class PreferencesRepository(private val context: Context) {

    fun <T> read(key: Preferences.Key<T>): Flow<T?> =
        context.dehkhodaPreferences.data.map { preferences -> preferences[key] }

    suspend fun <T> save(key: Preferences.Key<T>, value: T) {
        context.dehkhodaPreferences.edit { preferences -> preferences[key] = value }
    }
}
