/*
 * Converts between coroutine Flow and Publisher in both directions. It also lets injectors found
 * through ServiceLoader wrap a Publisher with a coroutine context.
 */
package app.core

import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Unconfined is on the left of the plus, so any dispatcher passed in context replaces it.
 */
@JvmOverloads
public fun <T> Flow<T>.asPublisher(context: CoroutineContext = EmptyCoroutineContext): Publisher<T> =
    FlowAsPublisher(this, Dispatchers.Unconfined + context)

public fun <T> Publisher<T>.asFlow(): Flow<T> =
    PublisherAsFlow(this)

/**
 * Each injector wraps the result of the previous one, in loader order. With no injectors, the same
 * publisher comes back unchanged.
 */
public fun <T> Publisher<T>.injectCoroutineContext(context: CoroutineContext): Publisher<T> =
    coroutineContextInjectors.fold(this) { publisher, injector -> injector.injectCoroutineContext(publisher, context) }

/**
 * The injectors are loaded once, when this file's top-level state is first initialized.
 */
private val coroutineContextInjectors: Array<CoroutineContextInjector> =
    ServiceLoader.load(CoroutineContextInjector::class.java, CoroutineContextInjector::class.java.classLoader).iterator().asSequence().toList().toTypedArray()
