/*
 * Reads and writes single typed preference values in the context's dehkhodaDataStore. read returns
 * a flow of the key's current value, or null when the key is absent.
 */
package app.core

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.io.IOException

class DataStoreRepository(private val context: Context) {

    fun <T> read(key: Preferences.Key<T>): Flow<T?> = context.dehkhodaDataStore.data
        .catch { exception ->
            // an IOException while reading falls back to empty preferences, anything else is rethrown
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[key]
        }

    /**
     * DataStore applies edits one at a time, so concurrent save calls do not overwrite each
     * other's other keys.
     */
    suspend fun <T> save(key: Preferences.Key<T>, value: T) {
        context.dehkhodaDataStore.edit { preferences ->
            preferences[key] = value
        }
    }
}
