/*
 * Turns cold flows into hot shared or state flows and wraps mutable flows as read-only views.
 * shareIn and stateIn read buffer settings from asChannelFlow, create the mutable target, then
 * launch one coroutine in the given scope. That coroutine follows the commands of the
 * SharingStarted strategy and collects upstream into the target on START. The suspending stateIn
 * instead waits for the first upstream value before returning, then keeps feeding later values
 * into the same state. Each launched job is handed to the wrapper together with its target.
 */
package app.core

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch

/**
 * Passes null for the job, since no sharing coroutine is launched for a plain mutable flow.
 */
public fun <T> MutableSharedFlow<T>.asSharedFlow(): SharedFlow<T> = SharedFlowWrapper(this, null)

public fun <T> MutableStateFlow<T>.asStateFlow(): StateFlow<T> = StateFlowWrapper(this, null)

public fun <T> SharedFlow<T>.onSubscription(action: suspend FlowCollector<T>.() -> Unit): SharedFlow<T> {
    return OnSubscriptionFlow(this, action)
}

/**
 * Converts an instance of [Flow] to a [SharedFlow].
 */
public fun <T> Flow<T>.shareIn(
    scope: CoroutineScope,
    started: SharingStarted,
    replay: Int = 0
): SharedFlow<T> {
    // Buffer capacity, overflow policy, context and the upstream to collect all come from
    // asChannelFlow; the replay count is passed through unchanged.
    val config = asChannelFlow(replay)
    val shared = MutableSharedFlow<T>(
        replay,
        config.extraBufferCapacity,
        config.onBufferOverflow
    )
    // Eagerly starts with normal dispatch; every other strategy starts undispatched, so the
    // coroutine runs in the caller's thread up to its first suspension before launch returns.
    val job = scope.launch(
        config.context,
        if (started == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
    ) {
        // distinctUntilChanged drops repeated commands, so a second START does not restart
        // upstream; collectLatest cancels the running block when a new command arrives, which is
        // how STOP ends an active upstream collection.
        started.command(shared.subscriptionCount).distinctUntilChanged().collectLatest {
            when (it) {
                SharingCommand.START -> config.upstream.collect(shared)
                SharingCommand.STOP -> {}
                SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> shared.resetReplayCache()
            }
        }
    }
    return SharedFlowWrapper(shared, job)
}

/**
 * Converts an instance of [Flow] to a [StateFlow].
 */
public fun <T> Flow<T>.stateIn(
    scope: CoroutineScope,
    started: SharingStarted,
    initialValue: T
): StateFlow<T> {
    // A replay of one matches the single value a StateFlow holds, so the computed extra capacity
    // is the default capacity minus one.
    val config = asChannelFlow(1)
    val state = MutableStateFlow(initialValue)
    val job = scope.launch(
        config.context,
        if (started == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
    ) {
        started.command(state.subscriptionCount).distinctUntilChanged().collectLatest {
            when (it) {
                SharingCommand.START -> config.upstream.collect(state)
                SharingCommand.STOP -> {}
                // Resetting means putting the initial value back; tryEmit on a MutableStateFlow
                // always succeeds.
                SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> state.tryEmit(initialValue)
            }
        }
    }
    return StateFlowWrapper(state, job)
}

private fun <T> Flow<T>.asChannelFlow(
    replay: Int
): FlowBufferConfig<T> {
    // Extra buffer beyond replay, chosen so that replay plus extra reaches at least the default
    // channel capacity: if that default were 64, replay 1 gives 63 and replay 100 gives 0.
    var capacity = replay.coerceAtLeast(Channel.CHANNEL_DEFAULT_CAPACITY) - replay
    if (this is ChannelFlow<T>) {
        val flow = dropChannelOperators()
        if (flow != null) {
            // An explicit buffer size of the upstream wins over the computed one
            capacity = if (this.capacity != Channel.OPTIONAL_CHANNEL && this.capacity != Channel.BUFFERED && this.capacity != 0) {
                this.capacity
            } else if (onBufferOverflow == BufferOverflow.SUSPEND) {
                if (this.capacity == 0) 0 else capacity
            } else if (replay == 0) {
                1
            } else {
                0
            }

            return FlowBufferConfig<T>(
                flow,
                capacity,
                onBufferOverflow,
                context
            )
        }
    }
    // A flow that is not a ChannelFlow, or whose operators cannot be dropped, is collected as is
    // with a suspending buffer and no extra context.
    return FlowBufferConfig<T>(this, capacity, BufferOverflow.SUSPEND, EmptyCoroutineContext)
}

public suspend fun <T> Flow<T>.stateIn(
    scope: CoroutineScope
): StateFlow<T> {
    val config = asChannelFlow(1)
    val result = CompletableDeferred<StateFlow<T>>()
    scope.launch(config.context) {
        try {
            StateInCollector<T>(config.upstream, result).collect()
        } catch (e: Throwable) {
            // Failing before the first value makes the awaiting caller throw; once the deferred
            // holds a state, completeExceptionally has no effect and the error reaches the scope
            // only through the rethrow.
            result.completeExceptionally(e)
            throw e
        }
    }
    return result.await()
}

private class StateInCollector<T>(
    private val upstream: Flow<T>,
    private val result: CompletableDeferred<StateFlow<T>>
) : FlowCollector<T> {
    /**
     * Stays uninitialised until the first value arrives; creating it is the point at which the
     * caller's await resumes.
     */
    private lateinit var state: MutableStateFlow<T>

    override suspend fun emit(value: T) {
        if (!::state.isInitialized) {
            state = MutableStateFlow(value)
            result.complete(state)
        } else {
            // Later values go into the same state, which ignores a value equal to the current one.
            state.emit(value)
        }
    }

    suspend fun collect() = upstream.collect(this)
}
