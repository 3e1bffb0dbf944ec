/*
 * Mirrors the config's UssdEntity into a BehaviorRelay from construction on, so ussd holds the
 * latest emitted value, or null before the first emission.
 */
package app.core

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxjava3.disposables.Disposable

/** Keeps the top-up payment settings of the config ([UssdEntity]) and writes them back on save. */
class PaymentRepository(private val configManagerApi: ConfigManagerApi) : ManagedStore {
    private val ussdSubject = BehaviorRelay.create<UssdEntity>()
    private var subscription: Disposable? = configManagerApi.getProducer(UssdEntity::class, UssdEntity::newInstance)
        .subscribe { ussdSubject.accept(it) }

    val ussd: UssdEntity?
        get() = ussdSubject.value

    override fun save() {
        val value = ussdSubject.value
        // Nothing received yet means the stored entity is deleted; otherwise the latest value is
        // written back.
        if (value == null) configManagerApi.delete(UssdEntity::class) else configManagerApi.update(value)
    }

    override fun release() {
        subscription?.dispose()
        subscription = null
    }
}
