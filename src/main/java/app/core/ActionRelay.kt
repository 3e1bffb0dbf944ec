package app.core

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observer

/**
 * RxRelay's PublishRelay under the name the app uses: hands each value to the observers
 * subscribed at that moment.
 */
class ActionRelay<T : Any> : Relay<T>() {
    private val relay: PublishRelay<T> = PublishRelay.create()

    override fun accept(value: T) = relay.accept(value)

    override fun hasObservers(): Boolean = relay.hasObservers()

    override fun subscribeActual(observer: Observer<in T>) = relay.subscribe(observer)

    companion object {
        @JvmStatic
        fun <T : Any> create(): ActionRelay<T> = ActionRelay()
    }
}
