/*
 * Bridges a Kotlin Flow to a Reactive Streams Subscriber by running the collection as a coroutine
 * that also serves as the subscriber's Subscription. request adds demand to an atomic counter;
 * when the previous demand was zero or less, it takes the object stored in producer and resumes
 * it. flowProcessing collects the flow, then sends onComplete or onError. cancel flags the
 * cancellation as the subscriber's own, so it is not reported back.
 */
package app.core

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.handleCoroutineException
import org.reactivestreams.Subscriber
import app.core.Subscription

@OptIn(InternalCoroutinesApi::class)
class FlowSubscription<T>(
    flow: Flow<T>,
    @JvmField val subscriber: Subscriber<in T>,
    context: CoroutineContext
) : AbstractCoroutine<Unit>(context, false, true), Subscription {

    /**
     * Adds n to the demand with a compare-and-set retry loop and ignores non-positive n. A sum
     * that wraps past Long.MAX_VALUE saturates there, so a current value of Long.MAX_VALUE plus 1
     * stays Long.MAX_VALUE.
     */
    override fun request(n: Long) {
        if (n <= 0) return
        var current: Long
        var update: Long
        do { // CAS loop to update requested count
            current = requestedUpdater.get(this)
            update = current + n
            if (update <= 0) update = Long.MAX_VALUE // saturate on overflow
        } while (!requestedUpdater.compareAndSet(this, current, update))
        if (current <= 0) {
            // Producer has not started yet or is suspended: wait until it is published, then resume it
            while (true) {
                // Because getAndSet clears the field, only one caller can take and resume a stored
                // continuation.
                val continuation = producerUpdater.getAndSet(this, null) as Continuation<Unit>? ?: continue
                continuation.resume(Unit)
                return
            }
        }
    }

    override fun cancel() {
        // Set before cancel(null) so that flowProcessing can recognise this cancellation when its
        // exception arrives.
        cancellationRequested = true
        cancel(null)
    }

    private suspend fun consumeFlow() {
        flow.collect(SubscriptionFlowCollector(this))
    }

    private suspend fun flowProcessing() {
        try {
            consumeFlow()
        } catch (cause: Throwable) {
            // A cancellation requested by the subscriber itself is not reported back to it
            if (!cancellationRequested || isActive || cause !== getCancellationException()) {
                try {
                    subscriber.onError(cause)
                } catch (e: Throwable) {
                    // If onError itself throws, that error is attached to the original cause,
                    // which then goes to the coroutine exception handler.
                    cause.addSuppressed(e)
                    handleCoroutineException(coroutineContext, cause)
                }
            }
            // Returning here keeps onComplete from following onError.
            return
        }
        try {
            subscriber.onComplete()
        } catch (e: Throwable) {
            handleCoroutineException(coroutineContext, e)
        }
    }

    @Volatile
    private var cancellationRequested = false

    @Volatile
    private var requested = 0L

    @JvmField
    val flow = flow

    @Volatile
    private var producer: Any? = FlowProducer(coroutineContext, this)

    companion object {
        @JvmField
        val requestedUpdater = AtomicLongFieldUpdater.newUpdater(FlowSubscription::class.java, "requested")

        // The field updaters look up requested and producer by name, so renaming either field
        // breaks class initialisation.
        @JvmField
        val producerUpdater = AtomicReferenceFieldUpdater.newUpdater(FlowSubscription::class.java, Any::class.java, "producer")
    }
}
