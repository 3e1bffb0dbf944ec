/*
 * A task that persists one non-fatal exception, with its thread and capture time, through the
 * session controller's reporting coordinator. It does nothing while the active session is already
 * handling an exception. When no session is open, it only logs a warning.
 */
package app.core;

public final class NonFatalEventWriter implements Runnable {
    public final SessionController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;

    public NonFatalEventWriter(SessionController sessionController, long timestamp, Throwable throwable, Thread thread) {
        this.controller = sessionController;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run() {
        SessionController sessionController = this.controller;
        ActiveSession activeSession = sessionController.activeSession;
        // nothing is written while the active session is already handling an exception
        if (activeSession != null && activeSession.handlingException.get()) {
            return;
        }
        // Integer division truncates, so 1999 ms becomes 1 second.
        long timestampSeconds = this.timestamp / 1000;
        String sessionId = sessionController.currentSessionId();
        if (sessionId == null) {
            CrashlyticsLogger.getLogger().w("Tried to write a non-fatal exception while no session was open.");
        } else {
            this.controller.reportingCoordinator.persistNonFatalEvent(this.throwable, this.thread, sessionId, timestampSeconds);
        }
    }
}
