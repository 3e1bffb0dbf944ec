/*
 * Calls recycle on Recyclable objects, either inline on the calling thread or by posting a message
 * to the main looper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RecycleHandler {
    /**
     * Bound to the main looper, so posted recycles run on the main thread in the order they were
     * sent.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());

    public boolean busy = false;

    // Recycles right away unless already recycling or asked to post; otherwise defers to the main looper.
    public final synchronized void recycle(final Recyclable<?> recyclable, final boolean forcePost) {
        if (busy || forcePost) {
            handler.obtainMessage(MSG_ID, recyclable).sendToTarget();
        } else {
            // busy marks an inline recycle in progress. A recycle call made from inside it on the
            // same thread re-enters this synchronized method and is posted instead of nested.
            busy = true;
            recyclable.recycle();
            busy = false;
        }
    }

    private static final int MSG_ID = 1;

    public static final class RecycleCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(final Message msg) {
            if (msg.what == MSG_ID) {
                Recyclable<?> recyclable = (Recyclable<?>) msg.obj;
                recyclable.recycle();
                return true;
            }

            // Messages with other codes are left unhandled and go to the Handler's own
            // handleMessage.
            return false;
        }
    }
}
