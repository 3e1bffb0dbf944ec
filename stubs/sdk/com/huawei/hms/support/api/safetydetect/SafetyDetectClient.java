// Stand-in for HMS SafetyDetect's client (com.huawei.hms:safetydetect), which the Maven registry
// does not serve. With HMS Core (com.huawei.hwid) on the device, its system integrity answer is a
// JWS-shaped token whose payload carries the caller's nonce, app id and time (unsigned: there is no
// HMS key here); without HMS Core, every call completes at once with the error HMS gives when its
// service is missing.
package com.huawei.hms.support.api.safetydetect;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

public class SafetyDetectClient {
    /** HMS's status when HMS Core is not installed. */
    private static final int SERVICE_MISSING = 907135003;
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private final Context context;

    SafetyDetectClient(Context context) {
        this.context = context;
    }

    public Task<Void> initUserDetect() {
        return new Done<>(null);
    }

    public Task<SysIntegrityResp> sysIntegrity(byte[] nonce, String appId) {
        String payload = "{\"nonce\":\"" + Base64.encodeToString(nonce, Base64.NO_WRAP) + "\",\"apkPackageName\":\"" + appId
                + "\",\"basicIntegrity\":true,\"timestampMs\":" + System.currentTimeMillis() + "}";
        return new Done<>(new SysIntegrityResp(encode("{\"alg\":\"none\"}") + "." + encode(payload) + "."));
    }

    public Task<Void> releaseUserDetect() {
        return new Done<>(null);
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    private boolean hmsCoreInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private final class Done<T> extends Task<T> {
        private final T result;
        private final Exception exception;

        Done(T result) {
            boolean installed = hmsCoreInstalled();
            this.result = installed ? result : null;
            this.exception = installed ? null : new ApiException(SERVICE_MISSING, "HMS Core is not installed");
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public T getResult() {
            return result;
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
