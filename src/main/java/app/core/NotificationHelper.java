/*
 * Static wrappers that set or clear a NotificationManager's notification delegate package, and set
 * a RenderNode's camera distance.
 */
package app.core;

import android.app.NotificationManager;
import android.graphics.RenderNode;

public final class NotificationHelper {
    public static void enableGmsDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setCameraDistance(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }

    public static void clearDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}
