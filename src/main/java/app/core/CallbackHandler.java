/*
 * Android Handler that dispatches on message.what: 1 runs the pending client task in obj against
 * the stored client, 2 rethrows the RuntimeException in obj on the looper's thread, and any other
 * code is ignored.
 */
package app.core;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.internal.zabi;
import com.google.android.gms.internal.base.zau;

public final class CallbackHandler extends zau {
    public final zabi client;

    public CallbackHandler(zabi zabiVar, Looper looper) {
        super(looper);
        this.client = zabiVar;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            if (i != 2) {
                return;
            }
            throw ((RuntimeException) message.obj);
        }
        ((PendingClientTask) message.obj).zab(this.client);
    }
}
