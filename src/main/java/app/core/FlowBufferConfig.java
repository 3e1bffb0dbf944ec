/*
 * Holds an upstream flow together with the extra buffer capacity, overflow policy and coroutine
 * context to apply to it.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.channels.BufferOverflow;

public final class FlowBufferConfig<T> {
    public final int extraBufferCapacity;
    public final Flow<T> upstream;
    public final BufferOverflow onBufferOverflow;
    public final CoroutineContext context;

    public FlowBufferConfig(Flow<? extends T> upstream, int extraBufferCapacity, BufferOverflow onBufferOverflow, CoroutineContext context) {
        // This unchecked cast from Flow<? extends T> to Flow<T> holds for reading, because the
        // flow only emits T or its subtypes.
        this.upstream = (Flow<T>) upstream;
        this.extraBufferCapacity = extraBufferCapacity;
        this.onBufferOverflow = onBufferOverflow;
        this.context = context;
    }
}
