/*
 * Keeps an ordered set of DataListener streams for EventManagerAction values and hands each action
 * passed to notify to every registered stream. Registering a stream twice or disposing one that is
 * not registered does not throw, despite the throws clauses. Instead, an IllegalStateException is
 * built and passed to errorSink, and nothing at all happens when errorSink is null.
 */
package app.core;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

public final class ActionStreamRegistryImpl implements ActionStreamRegistry {
    public final ErrorHandler errorSink;
    public final LinkedHashSet<DataListener<EventManagerAction>> streams;

    public ActionStreamRegistryImpl(ErrorHandler errorSink) {
        this.errorSink = errorSink;
        this.streams = new LinkedHashSet<>();
    }

    @Override
    public void disposeActionStream(DataListener<EventManagerAction> stream) throws IllegalStateException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        if (this.streams.contains(stream)) {
            this.streams.remove(stream);
            return;
        }
        ErrorHandler errorSink = this.errorSink;
        if (errorSink != null) {
            errorSink.error(new IllegalStateException("Stream is not registered before"));
        }
    }

    @Override
    public void disposeAllActionStreams() {
        this.streams.clear();
    }

    @Override
    public void notify(EventManagerAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Every registered listener gets each action in the order it was registered; a listener
        // registered meanwhile (on another thread) waits for the next one.
        for (DataListener<EventManagerAction> onData : new java.util.ArrayList<>(this.streams)) {
            onData.onData(action);
        }
    }

    @Override
    public void registerActionStream(DataListener<EventManagerAction> stream) throws IllegalStateException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        if (!this.streams.contains(stream)) {
            this.streams.add(stream);
            return;
        }
        ErrorHandler errorSink = this.errorSink;
        if (errorSink != null) {
            errorSink.error(new IllegalStateException("Stream is already registered"));
        }
    }
}
