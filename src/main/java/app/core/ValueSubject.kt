package app.core

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observer

/**
 * RxRelay's BehaviorRelay under the name the app uses: keeps the last value, replays it to each new
 * observer and reads it back through [value].
 */
class ValueSubject<T : Any> : Relay<T>() {
    private val relay: BehaviorRelay<T> = BehaviorRelay.create()

    val value: T? get() = relay.value

    fun hasValue(): Boolean = relay.hasValue()

    override fun accept(value: T) = relay.accept(value)

    override fun hasObservers(): Boolean = relay.hasObservers()

    override fun subscribeActual(observer: Observer<in T>) = relay.subscribe(observer)

    companion object {
        @JvmStatic
        fun <T : Any> create(): ValueSubject<T> = ValueSubject()

        @JvmStatic
        fun <T : Any> createDefault(defaultValue: T): ValueSubject<T> = ValueSubject<T>().also { it.accept(defaultValue) }
    }
}
