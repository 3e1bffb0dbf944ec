/*
 * Logs the exception of a failed settings-fetch task through CrashlyticsLogger and always returns
 * null, so a chained task receives null either way.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class SettingsFetchContinuation implements Continuation<Void, Object> {
    @Override
    public Object then(@NonNull Task<Void> task) throws Exception {
        if (!task.isSuccessful()) {
            Exception taskException = task.getException();
            CrashlyticsLogger.getLogger().e("Error fetching settings.", taskException);
        }
        return null;
    }
}
