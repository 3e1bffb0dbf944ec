/*
 * Binder status callback that completes a TaskCompletionSource from the Status it receives.
 * TaskUtil sets a result on success and an ApiException on failure.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Status Callback Adapter.
 */
public final class StatusCallbackAdapter extends IStatusCallback.Stub {
    public final TaskCompletionSource taskCompletionSource;

    public StatusCallbackAdapter(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) throws RemoteException {
        TaskUtil.setResultOrApiException(status, taskCompletionSource);
    }
}
