/*
 * Decides per dictionary version and locale whether a dictionary must be fetched, fetches it
 * through a fresh repository, and records the version with its fetched locales in preferences only
 * after success. After any attempted fetch it emits on a shared flow that every cache built by
 * Factory collects so it can reload its texts. Because the flow has no replay, caches only see
 * changes emitted while their collector is running, so Factory.create should run before init for a
 * cache to pick up a fetch.
 */
package app.core

import android.content.Context
import app.galdeto.dehkhoda.internal.utils.CacheStarted
import app.galdeto.dehkhoda.publics.config.ResourceStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DehkhodaContainer(
    private val context: Context,
    private val requestApi: DehkhodaRequestApi,
    private val config: DehkhodaConfig
) {

    /**
     * Holds the encoded SavedSharedKeyEntity under DEHKHODA_VERSION, read by shouldFetchDictionary
     * and written by init.
     */
    private val versionStore = PreferencesRepository(context)

    /**
     * Default MutableSharedFlow has no replay or buffer, so emit waits for current collectors and
     * a value emitted with none is dropped.
     */
    private val changesFlow = MutableSharedFlow<Boolean>()

    // Fetches once per version and locale; the locales already fetched are stored with the version.
    // Gives the entry to store once the fetch succeeds, or null when there is nothing to fetch.
    private suspend fun shouldFetchDictionary(
        currentVersion: Int,
        locale: String
    ): SavedSharedKeyEntity? {
        val key = DehkhodaPreferenceKeys.DEHKHODA_VERSION
        val savedValue = versionStore.read(key).first()
        val saved = savedValue?.let { SavedSharedKeyEntity.decode(it) }
        var shouldFetch = true
        var newEntity = SavedSharedKeyEntity(version = currentVersion)

        // A newer version drops the saved locales and refetches; otherwise only a missing locale
        // triggers a fetch, e.g. saved version 3 with [fa], current 3, locale en gives version 3
        // with [fa, en].
        if (saved != null && currentVersion <= saved.version) {
            newEntity = newEntity.copy(locales = saved.locales)
            shouldFetch = !saved.locales.contains(locale)
        }

        if (shouldFetch) {
            newEntity = newEntity.copy(locales = newEntity.locales + locale)
        }
        return newEntity.takeIf { shouldFetch }
    }

    /**
     * Mutates the shared config in place, so repositories and caches already built with it see the
     * new strategy too.
     */
    fun changeResourceStrategy(resourceStrategy: ResourceStrategy) {
        config.resourceStrategy = resourceStrategy
    }

    suspend fun init(currentVersion: Int, dictionaryName: String, onCompleted: (suspend () -> Unit)? = null) {
        val locale = config.locale()
        val newEntity = shouldFetchDictionary(currentVersion, locale)
        if (newEntity != null) {
            val repo = DehkhodaRepositoryImpl(context, requestApi, config)
            // Stored only once fetched, so a failed or cut-off fetch is tried again on the next call.
            if (repo.fetchDictionary(currentVersion, dictionaryName)) {
                versionStore.save(key = DehkhodaPreferenceKeys.DEHKHODA_VERSION, value = newEntity.encode())
            }
            // Emitted after every attempted fetch, even when fetchDictionary returned false.
            changesFlow.emit(true)
        }
        // Runs whether or not anything was fetched.
        onCompleted?.invoke()
    }

    /**
     * Inner so each provider shares the container's context, API, config and change flow.
     */
    inner class Factory {
        fun create(
            featureTag: String,
            scope: CoroutineScope,
            cacheStarted: CacheStarted = CacheStarted.Eagerly
        ): DehkhodaProvider {
            val repository = DehkhodaRepositoryImpl(context, requestApi, config)
            val cache = object : DehkhodaBase(config, repository) {
                override fun featureTag(): String {
                    return featureTag
                }
            }

            // Reloads the cached texts whenever the dictionary changes
            scope.launch {
                doCollect(changesFlow, this, false) {
                    // A cache not yet initialized is skipped unless it was started eagerly; eager
                    // caches reload on every change.
                    if (cache.initialized.not() && cacheStarted != CacheStarted.Eagerly){
                        return@doCollect
                    }
                    cache.initValues()
                }
            }

            return cache
        }
    }
}
