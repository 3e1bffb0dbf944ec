package app.core

import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow

/** The restricted-apps and Turing settings of the config, kept current while the root lives. */
class RestrictedAppsRepository(private val configManagerApi: ConfigManagerApi) : ManagedStore {
    val restrictedAppsEntity = MutableStateFlow<RestrictedAppsConfig?>(null)

    private var subscription: Disposable? = configManagerApi.getProducer(RestrictedAppsConfig::class) { null }
        .subscribe { restrictedAppsEntity.value = it }

    override fun release() {
        subscription?.dispose()
        subscription = null
    }

    override fun save() {
        restrictedAppsEntity.value?.let { configManagerApi.update(it) } ?: configManagerApi.delete(RestrictedAppsConfig::class)
    }
}
