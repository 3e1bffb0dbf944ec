/*
 * Mirrors the config's supported-locales entity into a behavior relay from construction on:
 * readers take its latest value, save writes that value back to the config, and release ends the
 * feed.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.supportedLocales.SupportedLocalesEntity
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxjava3.disposables.Disposable

/** Keeps the locales the config lets the app use ("supported_locales"). */
class LocaleSelectionHandler(
    private val configManagerApi: ConfigManagerApi,
    private val networkLocaleProvider: NetworkLocaleProvider,
) : ManagedStore {
    val subject = BehaviorRelay.create<SupportedLocalesEntity>()
    private var subscription: Disposable? = null

    init {
        // Subscribed in init, so get() stays null until the producer first emits.
        subscription = configManagerApi.getProducer(SupportedLocalesEntity::class) { SupportedLocalesEntity.newInstance(it) }
            .subscribe(subject::accept)
    }

    fun get(): SupportedLocalesEntity? = subject.value

    override fun save() {
        subject.value?.let { configManagerApi.update(it) }
    }

    override fun release() {
        subscription?.dispose()
        // Clearing the field makes a second release do nothing.
        subscription = null
    }
}
