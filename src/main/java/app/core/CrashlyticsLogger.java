/*
 * Logger tied to a tag, with a shared default instance. The single-argument v, d, i, w and e pass
 * a null throwable to their two-argument forms. log writes to Android's Log when forced, when the
 * priority reaches minLevel, or when the tag is loggable.
 */
package app.core;

import android.util.Log;

public final class CrashlyticsLogger {

    public static final String TAG = "FirebaseCrashlytics";
    public static final CrashlyticsLogger defaultLogger = new CrashlyticsLogger("FirebaseCrashlytics");

    public final String tag;
    public final int minLevel;

    public CrashlyticsLogger(String tag) {
        this.tag = tag;
        // Fixed at INFO for every instance. With DEBUG (3), the check 4 <= 3 fails, so the line
        // prints only if forced or loggable. INFO, WARN, ERROR and ASSERT always pass.
        this.minLevel = Log.INFO;
    }

    public static CrashlyticsLogger getLogger() {
        return defaultLogger;
    }

    public void v(String msg) {
        v(msg, (Throwable) null);
    }

    public void v(String msg, Throwable throwable) {
    }

    public void d(String msg) {
        d(msg, (Throwable) null);
    }

    public void d(String msg, Throwable throwable) {
    }

    public void i(String msg) {
        i(msg, (Throwable) null);
    }

    public void i(String msg, Throwable throwable) {
    }

    public void w(String msg) {
        w(msg, (Throwable) null);
    }

    public void w(String msg, Throwable throwable) {
    }

    public void e(String msg) {
        e(msg, (Throwable) null);
    }

    public void e(String msg, Throwable throwable) {
    }

    public void log(int priority, String msg) {
        // Not forced, so the minLevel and isLoggable checks decide whether anything prints.
        log(priority, msg, false);
    }

    // Writes the message when forced, when the priority reaches minLevel, or when the tag is loggable.
    public void log(int priority, String msg, boolean force) {
        String tag = this.tag;
        if (force || minLevel <= priority || Log.isLoggable(tag, priority)) {
            Log.println(priority, tag, msg);
        }
    }
}
