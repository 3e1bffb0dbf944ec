/*
 * Mirrors the config's update entity in a relay, fed by the config manager's producer from
 * construction on. save writes the last value back and release stops the feed.
 */
package app.core

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxjava3.disposables.Disposable

/** Keeps the config's update entity (latest and last supported versions, store links, notes). */
class UpdatePresenter(private val configManagerApi: ConfigManagerApi) : ManagedStore {
    val updateRelay = BehaviorRelay.create<UpdateEntity>()
    private var subscription: Disposable? = null

    init {
        subscription = configManagerApi.getProducer(UpdateEntity::class) { UpdateEntity.newInstance(it) }
            .subscribe(updateRelay::accept)
    }

    /**
     * This is null until the producer has emitted at least once.
     */
    fun get(): UpdateEntity? = updateRelay.value

    override fun save() {
        // Nothing is written before a value has arrived.
        updateRelay.value?.let { configManagerApi.update(it) }
    }

    override fun release() {
        subscription?.dispose()
        subscription = null
    }
}
