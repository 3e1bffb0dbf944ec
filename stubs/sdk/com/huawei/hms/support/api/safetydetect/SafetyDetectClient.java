// Stand-in for HMS SafetyDetect's client (com.huawei.hms:safetydetect), which the Maven registry
// does not serve. Without HMS Core on the device, every call completes at once with the error
// HMS gives when its service is missing.
package com.huawei.hms.support.api.safetydetect;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

import java.util.concurrent.Executor;

public class SafetyDetectClient {
    /** HMS's status when HMS Core is not installed. */
    private static final int SERVICE_MISSING = 907135003;

    public Task<Void> initUserDetect() {
        return new Missing<>();
    }

    public Task<SysIntegrityResp> sysIntegrity(byte[] nonce, String appId) {
        return new Missing<>();
    }

    public Task<Void> releaseUserDetect() {
        return new Missing<>();
    }

    private static final class Missing<T> extends Task<T> {
        private final Exception exception = new ApiException(SERVICE_MISSING, "HMS Core is not installed");

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return false;
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public T getResult() {
            return null;
        }

        @Override
        public Exception getException() {
            return exception;
        }

        @Override
        public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
            executor.execute(() -> listener.onComplete(this));
            return this;
        }
    }
}
