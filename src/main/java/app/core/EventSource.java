package app.core;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Exposes a stream of values of type T.
 */
public class EventSource<T> implements q10 {
    public MutableSharedFlow<T> source() { return events; }

    private final MutableSharedFlow<T> events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
    private final List<AnalyzerEventListener> listeners = new CopyOnWriteArrayList<>();
    /** Counts the connected events of one analyzer: each event adds one while it has listeners. */
    private final AtomicInteger connectedEvents;
    private Runnable onConnected;

    public EventSource(AtomicInteger connectedEvents) {
        this.connectedEvents = connectedEvents;
    }

    /** Runs when the first listener is added (the engine is then asked to report the event). */
    public void updateNotificationOnConnected(Runnable onConnected) {
        this.onConnected = onConnected;
        if (!listeners.isEmpty()) {
            onConnected.run();
        }
    }

    @Override
    public void addEventListener(AnalyzerEventListener listener) {
        listeners.add(listener);
        if (listeners.size() == 1) {
            connectedEvents.incrementAndGet();
            if (onConnected != null) {
                onConnected.run();
            }
        }
    }

    @Override
    public void removeEventListener(AnalyzerEventListener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            connectedEvents.decrementAndGet();
        }
    }

    /** Hands args to every listener, in the order they were added, and to the stream. */
    public void fireEvent(Object sender, T args) {
        for (AnalyzerEventListener listener : listeners) {
            listener.onEvent(sender, args);
        }
        events.tryEmit(args);
    }
}
