/*
 * Process-wide singleton that decides whether the previous run crashed by looking for marker files
 * in an outbox directory. All state is read and written under one lock. The first completed check
 * caches its answer, and later calls return that cache until reset() clears it.
 */
package app.core;

import java.io.File;

public final class CrashedLastRunTracker {
    public static final CrashedLastRunTracker INSTANCE = new CrashedLastRunTracker();
    public final Object lock = new Object();
    public boolean checked;
    public Boolean crashedLastRun;

    private CrashedLastRunTracker() { }

    public static CrashedLastRunTracker getInstance() {
        return INSTANCE;
    }

    public Boolean isCrashedLastRun(final String outboxDir, final boolean deleteFiles) {
        synchronized (lock) {
            if (!checked) {
                // A null directory leaves the tracker unchecked, so a later call with a real
                // directory still performs the check.
                if (outboxDir == null) {
                    return null;
                }
                checked = true;
                final File sentryNativeFile = new File(outboxDir, "last_crash");
                final File relayFile = new File(outboxDir, ".sentry-native/last_crash");
                try {
                    // The top-level marker is deleted whenever it is found, whatever deleteFiles
                    // says. The nested marker is deleted only when deleteFiles is true.
                    if (sentryNativeFile.exists()) {
                        try {
                            sentryNativeFile.delete();
                        } catch (Throwable t) {
                            // A marker that cannot be removed is ignored.
                        }
                        return crashedLastRun = true;
                    } else if (relayFile.exists()) {
                        if (deleteFiles) {
                            try {
                                relayFile.delete();
                            } catch (Throwable t) {
                                // A marker that cannot be removed is ignored.
                            }
                        }
                        return crashedLastRun = true;
                    }
                    return crashedLastRun = false;
                } catch (Throwable t) {
                    // Any failure while probing the files is recorded as no crash and is cached
                    // like a normal answer.
                    return crashedLastRun = false;
                }
            } else {
                return crashedLastRun;
            }
        }
    }

    public void reset() {
        synchronized (lock) {
            checked = false;
            crashedLastRun = null;
        }
    }

    public void setCrashedLastRun(final boolean value) {
        synchronized (lock) {
            // This is ignored once an answer is cached, so an earlier file check wins over a later
            // explicit value. The value also blocks any file check until reset().
            if (!checked) {
                crashedLastRun = value;
                checked = true;
            }
        }
    }
}
