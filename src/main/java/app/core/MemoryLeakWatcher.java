/*
 * Singleton that hands objects to the ObjectWatcherHolder's watcher when watching is enabled. It
 * also keeps one static DebugMessageHandler that callers can set, read and clear.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class MemoryLeakWatcher {
    /**
     * Shared across the process; release sets it back to null, so getDebugMessageHandler may
     * return null.
     */
    public static DebugMessageHandler debugMessageHandler;
    public static final MemoryLeakWatcher INSTANCE = new MemoryLeakWatcher();
    public static final int $stable = 8;

    public interface DebugMessageHandler {
        void printErrorMessage(String str);
    }

    private MemoryLeakWatcher() {
    }

    public static final DebugMessageHandler getDebugMessageHandler() {
        return debugMessageHandler;
    }

    public static void getDebugMessageHandler$annotations() {
    }

    public static final void release() {
        debugMessageHandler = null;
    }

    public static final void setDebugMessageHandler(DebugMessageHandler debugMessageHandler2) {
        debugMessageHandler = debugMessageHandler2;
    }

    public final void watchDeletedRef(Object object, String extraMessage) {
        // A null object returns at once and never reaches the watcher.
        if (object == null) {
            return;
        }
        if (ObjectWatcherHolder.get().isWatcherEnabled()) {
            InstructionSet set = ObjectWatcherHolder.get();
            // A null extraMessage throws NullPointerException, but only while watching is enabled;
            // otherwise it is never checked.
            Intrinsics.checkNotNull(extraMessage);
            set.watch(object, extraMessage);
        }
    }
}
