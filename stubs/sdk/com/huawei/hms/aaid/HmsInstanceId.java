// Stand-in for Huawei Mobile Services' instance id (com.huawei.hms:base/aaid), which the Maven
// registry does not serve. Without HMS Core on the device no token is known at once: getToken
// answers "" as HMS does when it hands the token later through HmsMessageService.onNewToken.
package com.huawei.hms.aaid;

import android.content.Context;

public final class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) {
        return "";
    }
}
