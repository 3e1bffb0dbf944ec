// Stand-in for the start-up of Huawei's Map Kit (com.huawei.hms:maps), which the Maven registry
// does not serve. It keeps the API key and the context it is given; there is no map engine behind.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static String apiKey;
    private static Context context;

    private MapsInitializer() {
    }

    public static synchronized void setApiKey(String key) {
        apiKey = key;
    }

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
