package app.core;

import android.accounts.AccountManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

/**
 * Builder and channel ids must match exactly, or notifications from a builder are not shown in the
 * intended channel.
 */
public final class NotificationFactory {

	public static Notification.Builder rideNotificationBuilder(Context context) {
		// The id matches rideNotificationChannel().
		return new Notification.Builder(context, "cab.snapp.driver.ride.ANDROID");
	}

	public static Notification.Builder chatNotificationBuilder(Context context) {
		// The id matches chatNotificationChannel().
		return new Notification.Builder(context, "cab.snapp.driver.chat.ANDROID");
	}

	public static Notification.Builder arashNotificationBuilder(Context context) {
		return new Notification.Builder(context, "cab.snapp.arash.public.ANDROID");
	}

	public static NotificationChannel rideNotificationChannel() {
		// High importance lets the system show ride notifications as heads-up alerts.
		return new NotificationChannel("cab.snapp.driver.ride.ANDROID",
			"Ride Notifications",
			NotificationManager.IMPORTANCE_HIGH);
	}

	public static NotificationChannel chatNotificationChannel() {
		return new NotificationChannel("cab.snapp.driver.chat.ANDROID",
			"Chat Notifications",
			NotificationManager.IMPORTANCE_HIGH);
	}

	public static OutputConfiguration outputConfiguration(Size size, Class klass) {
		return new OutputConfiguration(size, klass);
	}

	public static void addOnAccountsUpdatedListener(AccountManager manager, AccountsUpdateListener listener, String[] accountTypes) {
		// A null handler delivers the callbacks on the main thread; false means no call is made at
		// once for the current accounts.
		manager.addOnAccountsUpdatedListener(listener, null, false, accountTypes);
	}

	public static void setColorMode(Configuration configuration, int colorMode) {
		configuration.colorMode = colorMode;
	}
}
