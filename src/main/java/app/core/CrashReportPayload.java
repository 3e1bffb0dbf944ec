/*
 * Contract for one crash-report attachment: an optional Crashlytics file payload, a required
 * endpoint filename and an optional content stream.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.InputStream;

public interface CrashReportPayload {
	@Nullable
	CrashlyticsReport.FilesPayload.File asFilePayload();

	@NonNull
	String getReportsEndpointFilename();

	@Nullable
	InputStream getStream();
}
