/*
 * Callable that reports whether the previous run crashed. A crash marker counts as a crash and is
 * removed; without a marker, the result is true only when there is a current session id and the
 * native component holds crash data for it.
 */
package app.core;

import java.util.concurrent.Callable;

public final class CrashMarkerCheck implements Callable<Boolean> {
    public final CrashReporter owner;

    public CrashMarkerCheck(CrashReporter crashHandler) {
        this.owner = crashHandler;
    }

    @Override // java.util.concurrent.Callable
    public Boolean call() throws Exception {
        CrashMarker crashMarker;
        boolean crashed;
        CrashController controller;
        controller = this.owner.controller;
        crashMarker = controller.crashMarker;
        if (!crashMarker.isPresent()) {
            String sessionId = controller.getCurrentSessionId();
            if (sessionId == null || !controller.nativeComponent.hasCrashDataForSession(sessionId)) {
                crashed = false;
            } else {
                crashed = true;
            }
            return Boolean.valueOf(crashed);
        }
        CrashlyticsLogger.getLogger().v("Found previous crash marker.");
        // The marker is removed before returning, so one crash is reported by a single check and
        // not again.
        crashMarker.remove();
        return Boolean.TRUE;
    }
}
