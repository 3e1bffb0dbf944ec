// Stand-in for HMS SafetyDetect (com.huawei.hms:safetydetect), which the Maven registry does not
// serve.
package com.huawei.hms.support.api.safetydetect;

import android.content.Context;

public final class SafetyDetect {
    private SafetyDetect() {
    }

    public static SafetyDetectClient getClient(Context context) {
        return new SafetyDetectClient(context);
    }
}
