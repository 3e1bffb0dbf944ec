/*
 * Holds an intent, the activity that should launch it and a request code, and starts that activity
 * for a result when zaa is called.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.internal.zag;

public final class ActivityResultRequest extends zag {
    public final Activity activity;
    public final Intent intent;
    public final int requestCode;

    public ActivityResultRequest(Intent intent, Activity activity, int requestCode) {
        super();
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void zaa() {
        Intent intent = this.intent;
        // A null intent makes the call do nothing, so no activity is started.
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }

    }
}
