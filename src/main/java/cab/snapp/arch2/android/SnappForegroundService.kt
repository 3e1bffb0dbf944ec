/*
 * Turns a notification description carried in its start intent into a foreground notification for
 * a started, unbound Android service. onStartCommand reads the nested bundle stored under
 * KEY_EXTRA_BUNDLE and copies each option into mutable fields. On Android O and later it then
 * configures and registers a channel, builds the notification and promotes the service to
 * foreground for the requested type. The foregroundTypes set makes a repeat start for the same
 * type return early, and onChange and onDestroy clear that bookkeeping on the application object
 * too. After each start the service registers itself on the application as activity starter and
 * locale listener, and onDestroy unregisters both.
 */
package cab.snapp.arch2.android

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.core.ChannelOptions
import app.core.ForegroundServiceErrors
import app.core.NotificationChannels
import app.core.OnLocaleChangedListener
import cab.snapp.arch2.R

/**
 * The service is the application's activity starter and locale listener only from its first
 * completed onStartCommand until onDestroy.
 */
class SnappForegroundService : Service(), OnLocaleChangedListener, SnappApplication.SnappActivityStarter {

    /**
     * largeIconRes copies this value, so both icons are the launcher icon until a start bundle
     * overrides them.
     */
    private var smallIconRes = R.mipmap.ic_launcher
    private var largeIconRes = smallIconRes

    /**
     * These fields outlive a single start, so each later start uses the previous values as
     * defaults for any key missing from its bundle.
     */
    private var title: String? = null
    private var text: String? = null
    private var autoCancel = false
    private var visibleOnLockScreen = false
    private var vibrate = false
    private var showBadge = false
    /**
     * Holds a color resource id, not an ARGB value; it is resolved through getColor before use.
     */
    private var lightColor = android.R.color.holo_blue_light
    private var lightOnMillis = 0
    private var lightOffMillis = 0
    /**
     * Used both for startForeground and for the plain notify fallback, so a later start with the
     * same id replaces the shown notification.
     */
    private var notificationId = 9890
    /**
     * Types for which this instance already posted its notification; onStartCommand skips any type
     * found here.
     */
    private val foregroundTypes = mutableSetOf<Int>()

    private var contentIntent: Intent? = null

    private var action1: NotificationAction? = null
    private var action2: NotificationAction? = null
    private var action3: NotificationAction? = null

    /**
     * Resolves getString, getColor and decodeResource through the application's resources rather
     * than the service's own.
     */
    override fun getResources(): Resources {
        return applicationContext.resources
    }

    /**
     * Binding is not supported, so the service can only be started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Forgetting every recorded type lets the next start of any type rebuild the notification,
     * resolving title and text again in the current locale.
     */
    override fun onChange() {
        (applicationContext as SnappApplication).removeForegroundServiceRunning()
        foregroundTypes.clear()
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Undoes what onStartCommand registered on the application before the framework tears the
     * service down.
     */
    override fun onDestroy() {
        (applicationContext as SnappApplication).removeForegroundServiceRunning()
        (applicationContext as SnappApplication).snappActivityStarter = null
        (applicationContext as SnappApplication).onLocaleChangedListener = null
        super.onDestroy()
    }

    /**
     * START_REDELIVER_INTENT makes the system resend the last intent after the process is killed.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Intent extras that are absent throw IllegalStateException, but a missing nested bundle
        // is allowed.
        val extrasBundle = (intent.extras ?: error("The foreground service must be started with extra bundle inside starting intent")).getBundle(KEY_EXTRA_BUNDLE)
        // No bundle or no type key gives type 0; a bundle holding 8 gives type 8.
        val type = if (extrasBundle != null && extrasBundle.containsKey(KEY_FOREGROUND_SERVICE_TYPE)) extrasBundle.getInt(KEY_FOREGROUND_SERVICE_TYPE, 0) else 0
        // A duplicate start for a recorded type neither rebuilds nor re-posts the notification.
        if (foregroundTypes.contains(type)) {
            return START_REDELIVER_INTENT
        }
        // A null bundle skips every assignment below, so all fields keep their earlier values.
        val bundle = (intent.extras ?: error("The foreground service must be started with extra bundle inside starting intent")).getBundle(KEY_EXTRA_BUNDLE)
        bundle?.let {
            kotlin.run extraBundle@{
                smallIconRes = it.getInt(KEY_NOTIFICATION_SMALL_ICON, smallIconRes)
                largeIconRes = it.getInt(KEY_NOTIFICATION_LARGE_ICON, largeIconRes)
                // Unlike the other fields, title and text fall back to app_name rather than the
                // earlier value, and are resolved to strings in the locale active now.
                title = getString(it.getInt(KEY_NOTIFICATION_TITLE, R.string.app_name))
                text = getString(it.getInt(KEY_NOTIFICATION_TEXT, R.string.app_name))
                autoCancel = it.getBoolean(KEY_NOTIFICATION_AUTO_CANCEL, autoCancel)
                visibleOnLockScreen = it.getBoolean(KEY_NOTIFICATION_VISIBLE_ON_LOCK_SCREEN, visibleOnLockScreen)
                vibrate = it.getBoolean(KEY_NOTIFICATION_VIBRATION, vibrate)
                showBadge = it.getBoolean(KEY_NOTIFICATION_SHOW_BADGE, showBadge)
                lightColor = it.getInt(KEY_NOTIFICATION_LIGHT_COLOR, lightColor)
                lightOnMillis = it.getInt(KEY_NOTIFICATION_LIGHT_ON_MILLI_SECONDS, lightOnMillis)
                lightOffMillis = it.getInt(KEY_NOTIFICATION_LIGHT_OFF_MILLI_SECONDS, lightOffMillis)
                notificationId = it.getInt(KEY_NOTIFICATION_ID, notificationId)

                // getParcelable returns null when the key is absent, so a start without an intent
                // or action clears the one kept from an earlier start.
                contentIntent = it.getParcelable(KEY_NOTIFICATION_INTENT)

                action1 = it.getParcelable(KEY_NOTIFICATION_ACTION_1)
                action2 = it.getParcelable(KEY_NOTIFICATION_ACTION_2)
                action3 = it.getParcelable(KEY_NOTIFICATION_ACTION_3)
            }
        }
        // Notification channels exist only from API 26, so older devices skip channel setup
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelOptions.prepare()
            NotificationChannels.create().apply {
                // Zero skips channel lights; any other value is looked up as a color resource.
                if (this@SnappForegroundService.lightColor != 0) {
                    ChannelOptions.enableLights(this)
                    this.lightColor = resources.getColor(this@SnappForegroundService.lightColor, null)
                }
                this.enableVibration(vibrate)
                this.setShowBadge(showBadge)
                ChannelOptions.applyDefaults(this)
                if (visibleOnLockScreen) {
                    ChannelOptions.showOnLockScreen(this)
                } else {
                    NotificationChannels.hideOnLockScreen(this)
                }
                // The safe cast means a missing NotificationManager leaves the channel
                // unregistered without throwing.
                with(getSystemService(NOTIFICATION_SERVICE) as? NotificationManager) {
                    this?.createNotificationChannel(this@apply)
                }
            }
        }
        // Posts to DEFAULT_CHANNEL_ID, whatever channel the block above registered.
        val builder = NotificationCompat.Builder(this, DEFAULT_CHANNEL_ID).apply {
            setSmallIcon(smallIconRes)
            // BitmapFactory returns null for resources it cannot decode, which leaves the
            // notification without a large icon.
            setLargeIcon(BitmapFactory.decodeResource(resources, largeIconRes))
            setContentTitle(title)
            // Per-notification sound applies only before API 26; on newer devices the channel
            // decides.
            setSound(null)
            setAutoCancel(autoCancel)
            // The color resource is turned into ARGB here, and the on and off durations are in
            // milliseconds.
            setLights(
                ContextCompat.getColor(this@SnappForegroundService, lightColor),
                lightOnMillis,
                lightOffMillis
            )
            setContentText(text)

            // set content pending intent
            contentIntent?.apply {
                // Every content intent uses request code 0; before S, FLAG_UPDATE_CURRENT makes an
                // existing matching PendingIntent take this intent's extras.
                val pIntentRequestCode = 0 // Request code.
                val pIntent: PendingIntent = PendingIntent.getActivity(
                    this@SnappForegroundService,
                    pIntentRequestCode,
                    this,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
                setContentIntent(pIntent)
            }

            // set action 1
            action1?.apply {
                // Actions are added in slot order 1, 2, 3, each only when its parcelable was
                // present.
                addAction(getAction(this@SnappForegroundService))
            }

            // set action 2
            action2?.apply {
                addAction(getAction(this@SnappForegroundService))
            }

            // set action 3
            action3?.apply {
                addAction(getAction(this@SnappForegroundService))
            }
        }

        try {
            // ServiceCompat passes the type on to platform versions that accept one.
            ServiceCompat.startForeground(
                this,
                notificationId,
                builder.build(),
                type
            )
        } catch (e: Throwable) {
            // From Android 12 a background start can be refused, and a type whose permission is
            // missing throws SecurityException. The notification is then only posted, not made
            // foreground, and anything else is rethrown. Both caught paths still record the type below.
            if (e is SecurityException || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ForegroundServiceErrors.isStartNotAllowed(e)) {
                with(NotificationManagerCompat.from(applicationContext)) {
                    notify(notificationId, builder.build())
                }
            } else {
                throw e
            }
        }
        (applicationContext as SnappApplication).addForegroundServiceRunning(type)
        (applicationContext as SnappApplication).snappActivityStarter = this@SnappForegroundService
        (applicationContext as SnappApplication).onLocaleChangedListener = this@SnappForegroundService
        foregroundTypes.add(type)
        return START_REDELIVER_INTENT
    }

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to launch an activity, which the Intent
     * overload below adds.
     */
    override fun startActivity(activityClass: Class<*>) {
        val intent = Intent(this, activityClass)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
    }

    /**
     * A null intent reaches super without flags.
     */
    override fun startActivity(intent: Intent?) {
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        super.startActivity(intent)
    }

    companion object {
        /**
         * Every KEY_NOTIFICATION_* entry and the type key must sit inside the nested bundle stored
         * under KEY_EXTRA_BUNDLE, not directly in the intent extras.
         */
        const val KEY_EXTRA_BUNDLE = " Key Extra Bundle"
        const val KEY_FOREGROUND_SERVICE_TYPE = " Key foreground service type"

        const val KEY_NOTIFICATION_SMALL_ICON = " Key notification Small Icon"
        const val KEY_NOTIFICATION_LARGE_ICON = " Key notification Large Icon"
        const val KEY_NOTIFICATION_TITLE = " Key notification Title"
        const val KEY_NOTIFICATION_TEXT = " Key notification Text"
        const val KEY_NOTIFICATION_AUTO_CANCEL = " Key notification Auto Cancel"
        const val KEY_NOTIFICATION_VISIBLE_ON_LOCK_SCREEN = " Key notification Visible On Lock Screen"
        const val KEY_NOTIFICATION_VIBRATION = " Key notification Vibration"
        const val KEY_NOTIFICATION_SHOW_BADGE = " Key notification Show Badge"
        const val KEY_NOTIFICATION_LIGHT_COLOR = " Key notification Light Color"
        const val KEY_NOTIFICATION_LIGHT_ON_MILLI_SECONDS = " Key notification Light On MilliSeconds"
        const val KEY_NOTIFICATION_LIGHT_OFF_MILLI_SECONDS = " Key notification Light Off MilliSeconds"
        const val KEY_NOTIFICATION_ID = " Key notification ID"

        const val KEY_NOTIFICATION_INTENT = " Key notification Intent"

        const val KEY_NOTIFICATION_ACTION_1 = " Key notification Action 1"
        const val KEY_NOTIFICATION_ACTION_2 = " Key notification Action 2"
        const val KEY_NOTIFICATION_ACTION_3 = " Key notification Action 3"

        /**
         * Channel id the builder posts to.
         */
        const val DEFAULT_CHANNEL_ID = "cab.snapp.arash.public.ANDROID"
        const val DEFAULT_CHANNEL_NAME = "Public Notification"
    }
}
