/*
 * Immutable AutoValue record pairing a Crashlytics report with its session id and file; create
 * builds the concrete subclass, and the getters read its three parts.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;

public abstract class CrashReportFile {
    @NonNull
    public static CrashReportFile create(CrashlyticsReport report, String sessionId, File reportFile) {
        return new AutoValue_CrashReportFile(report, sessionId, reportFile);
    }

    public abstract CrashlyticsReport getReport();

    public abstract String getSessionId();

    public abstract File getReportFile();

}
