/*
 * Static helpers that wrap platform constructors and setters and keep no state between calls. They
 * build notification builders bound to a channel id and the two high-importance channels those ids
 * name. They also build a camera output configuration, register an accounts listener and write a
 * configuration color mode.
 */
package app.core;

import android.accounts.AccountManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;
import android.accounts.OnAccountsUpdateListener;

public final class NotificationFactory {

	public static Notification.Builder rideBuilder(Context context) {
		// The id matches rideChannel().
		return new Notification.Builder(context, "cab.snapp.driver.ride.ANDROID");
	}

	public static Notification.Builder chatBuilder(Context context) {
		// The id matches chatChannel().
		return new Notification.Builder(context, "cab.snapp.driver.chat.ANDROID");
	}

	public static Notification.Builder defaultBuilder(Context context) {
		// No channel with this id is created in this class; the builder only refers to the id.
		return new Notification.Builder(context, "cab.snapp.arash.public.ANDROID");
	}

	public static NotificationChannel rideChannel() {
		return new NotificationChannel("cab.snapp.driver.ride.ANDROID",
			"Ride Notifications",
			NotificationManager.IMPORTANCE_HIGH);
	}

	public static NotificationChannel chatChannel() {
		return new NotificationChannel("cab.snapp.driver.chat.ANDROID",
			"Chat Notifications",
			NotificationManager.IMPORTANCE_HIGH);
	}

	public static OutputConfiguration outputConfiguration(Size size, Class klass) {
		return new OutputConfiguration(size, klass);
	}

	public static void addAccountsListener(AccountManager manager, OnAccountsUpdateListener listener, String[] accountTypes) {
		// A null handler delivers callbacks on the main thread. false means the listener is not
		// called right away with the current accounts.
		manager.addOnAccountsUpdatedListener(listener, null, false, accountTypes);
	}

	public static void setColorMode(Configuration configuration, int colorMode) {
		// Writes the public field directly, so the caller must pass a valid color mode value.
		configuration.colorMode = colorMode;
	}
}
