// Stand-in for Huawei Mobile Services push (com.huawei.hms:push), which the Maven registry does not
// serve. Nothing delivers messages here: a caller (or test) calls the methods itself. As in HMS,
// the two-argument onNewToken hands the token on to the one-argument form.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onNewToken(String token, Bundle bundle) {
        onNewToken(token);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
