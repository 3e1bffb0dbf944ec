/*
 * Publishes the restricted apps config through a relay. At construction it subscribes to the
 * config manager's producer for this entity, which rebuilds the entity with read, and each value
 * is passed on to the relay. save hands the latest value back to the manager, and release ends the
 * subscription.
 */
package app.core

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxjava3.disposables.Disposable

/** Keeps the config's restricted apps and Turing check settings. */
class RestrictedAppsRepository(private val configManagerApi: ConfigManagerApi) : ManagedStore {
    val restrictedAppsEntity = BehaviorRelay.create<RestrictedAppsConfig>()
    private var subscription: Disposable? = null

    init {
        subscription = configManagerApi.getProducer(RestrictedAppsConfig::class, ::read)
            .subscribe(restrictedAppsEntity::accept)
    }

    /** Rebuilds the entity from what it stored; nothing when it never was. */
    private fun read(store: ConfigStoreApi): RestrictedAppsConfig? {
        // Without the apps key nothing was stored, so null is returned. The other keys fall back
        // to an empty list, a null message, 0 or false.
        val apps = store.readString(RestrictedAppsConfig.RESTRICTED_APPS) ?: return null
        val gson = Gson()
        return RestrictedAppsConfig(
            gson.fromJson(apps, object : TypeToken<List<RideRecord>>() {}.type),
            gson.fromJson(store.readString(RestrictedAppsConfig.RESTRICTED_APPS_LAYOUTS) ?: "[]", object : TypeToken<List<RestrictedAppLayout>>() {}.type),
            store.readString(RestrictedAppsConfig.RESTRICTED_APPS_MSG),
            store.readLong(RestrictedAppsConfig.TURING) ?: 0,
            store.readBoolean(RestrictedAppsConfig.REVISE_TURING) ?: false,
            store.readInt(RestrictedAppsConfig.TURING_INTERVAL) ?: 0,
        )
    }

    override fun save() {
        // Nothing is saved while the relay has no value yet.
        restrictedAppsEntity.value?.let { configManagerApi.update(it) }
    }

    override fun release() {
        subscription?.dispose()
        // Clearing the field makes a second release do nothing.
        subscription = null
    }
}
