package cab.snapp.driver

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import app.core.AppAccountManager
import app.core.AvailabilitySwitch
import app.core.DashboardRouter
import backend.book
import backend.dashboard
import cab.snapp.arch2.android.SnappForegroundService
import cab.snapp.mapmodule.views.SnappMapView
import com.google.gson.JsonObject
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

class DashboardTest : AppTest() {
    private val backend = AppHarness.backend
    private val app = RuntimeEnvironment.getApplication() as App

    private fun launchOffline(): ActivityController<Activity> {
        AppHarness.prepareDevice()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return AppHarness.launch().also { c -> assertTrue(AppHarness.idleUntil(30) { AppHarness.onScreen(c.get(), "Offline") }) }
    }

    private fun availabilitySwitch(activity: Activity): View {
        fun switch(v: View): View? = v as? AvailabilitySwitch
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { switch(g.getChildAt(it)) } }
        return switch(activity.window.decorView)!!
    }

    private fun clickAvailabilitySwitch(activity: Activity) = availabilitySwitch(activity).performClick()

    /** The colour the availability switch shows: its track's solid shape for the state it is in (0 for none). */
    private fun art(activity: Activity) = (availabilitySwitch(activity).background?.current as? GradientDrawable)?.color?.defaultColor ?: 0

    /**
     * A logged-in driver starts on the dashboard with their credit, its whole header in a phone's window; the
     * switch they see takes them online and looks so, the messages and my-location buttons show their words (the latter, clicked,
     * brings the map to the driver), and the menu button, by its word, opens the menu.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun dashboardShowsCreditAndGoesOnline() {
        val driver = backend.driver("09121110017")
        backend.book(driver, 125000.0, "voucher", "dashboard-test")
        val tokens = backend.issueTokens(driver)
        AppAccountManager.createAccount("d@localhost", tokens["access_token"] as String, tokens["refresh_token"] as String, "3600")
        val activity = launchOffline().get()
        assertTrue(AppHarness.idleUntil(30) { AppHarness.onScreen(activity, "١٢٥٬٠٠٠ IQD") })
        // The header begins within the dashboard (the map under it fills it), wherever the dashboard's slide-in is.
        val dashboardTop = IntArray(2).also(activity.findViewById<View>(R.id.dashboardMap)::getLocationInWindow)[1]
        assertTrue(AppHarness.top(activity, "Balance") >= dashboardTop)
        assertTrue(AppHarness.drawn(activity, "Messages") && AppHarness.drawn(activity, "Current location"))
        AppHarness.locatedDevice()
        AppHarness.click(activity, "Current location", exact = true)
        val map = activity.findViewById<SnappMapView>(R.id.dashboardMap)
        assertTrue(AppHarness.idleUntil { map.cameraPosition()!!.run { Triple(lat, lng, zoom) } == Triple(33.31, 44.36, 17f) })
        val offline = art(activity)
        assertNotEquals(0, Color.alpha(offline))

        clickAvailabilitySwitch(activity)
        assertTrue(AppHarness.idleUntil(15) { backend.dashboard(driver).status == 1 && AppHarness.onScreen(activity, "Online") })
        val dashboard = app.rootRouter!!.children.values.filterIsInstance<DashboardRouter>().single()
        assertTrue(dashboard.isOnlineAttached)
        assertNotEquals(offline, art(activity))

        AppHarness.click(activity, "Menu", exact = true)
        assertTrue(AppHarness.idleUntil { AppHarness.onScreen(activity, "Ride history") })
    }

    /**
     * The offer options' pollution and traffic switches set the driver's zone licence on the server (traffic
     * takes pollution with it), the eco switch their standard offers; each switch shows its new state and message.
     */
    @Test
    fun offerOptionSwitchesSetLicenceAndEcoOffersOnTheServer() {
        val driver = AppHarness.signIn("+9647701230171")
        driver.profile.add("offer_options", JsonObject().apply { addProperty("can_change_service_type", true) })
        val state = backend.dashboard(driver).apply { regularOffers = false }
        val activity = launchOffline().get()
        if (!AppHarness.onScreen(activity, "Enter the traffic zone")) AppHarness.click(activity, "Offer options")
        fun flip(label: String, message: String, server: () -> Boolean) {
            AppHarness.switchOn(activity, label, flip = true)
            assertTrue(message, AppHarness.idleUntil(10) { server() && AppHarness.onScreen(activity, message) })
        }
        val pollution = "Enter the pollution control zone"
        val traffic = "Enter the traffic zone"

        flip(pollution, "Pollution zone permit turned on") { state.trafficLicenseState == 2 }
        assertTrue(AppHarness.switchOn(activity, pollution))
        flip(traffic, "Traffic and pollution zone permits turned on") { state.trafficLicenseState == 1 }
        assertTrue(AppHarness.switchOn(activity, traffic))
        flip(traffic, "Traffic zone permit turned off") { state.trafficLicenseState == 2 }
        assertFalse(AppHarness.switchOn(activity, traffic))
        assertTrue(AppHarness.switchOn(activity, pollution))
        flip(pollution, "Pollution zone permit turned off") { state.trafficLicenseState == 0 }
        assertFalse(AppHarness.switchOn(activity, pollution))
        flip("Economy rides", "Standard rides turned on") { state.regularOffers }
        assertTrue(AppHarness.switchOn(activity, "Economy rides"))
    }

    /**
     * Going online runs the foreground service with its notification; the notification's go-offline action
     * opens the app's confirmation, which takes the driver offline and stops the service.
     */
    @Test
    fun goingOnlineRunsTheForegroundServiceWhoseActionGoesOffline() {
        val driver = AppHarness.signIn("+9647701230172")
        val controller = launchOffline()
        val activity = controller.get()
        clickAvailabilitySwitch(activity)
        val service = SnappForegroundService::class.java.name
        assertTrue(AppHarness.idleUntil(15) { shadowOf(app).peekNextStartedService()?.component?.className == service })
        val start = shadowOf(app).nextStartedService
        val running = Robolectric.buildService(SnappForegroundService::class.java, start).create().startCommand(0, 1).get()
        assertEquals(12, shadowOf(running).lastForegroundNotificationId)
        val action = shadowOf(running).lastForegroundNotification.actions.single()

        controller.newIntent(shadowOf(action.actionIntent).savedIntent)
        assertTrue(AppHarness.idleUntil(10) { AppHarness.onScreen(activity, "Go offline?") })
        AppHarness.click(activity, "Go offline", exact = true)
        assertTrue(AppHarness.idleUntil(15) { backend.dashboard(driver).status == 2 && AppHarness.onScreen(activity, "Offline") })
        assertTrue(AppHarness.idleUntil(5) { shadowOf(app).nextStoppedService?.component?.className == service })

        // A start that the system refuses for a missing permission still posts the notification.
        val notifications = app.getSystemService(NotificationManager::class.java)
        notifications.cancel(12)
        val refused = Robolectric.buildService(SnappForegroundService::class.java, start).create()
        shadowOf(refused.get()).setThrowInStartForeground(SecurityException("no location permission"))
        refused.startCommand(0, 2)
        assertNotNull(shadowOf(notifications).getNotification(12))
    }

    /**
     * forceOpenApp opens the app's main activity in a new task; doRestart sets an alarm that starts the
     * launcher activity afresh before it ends the process (its exit is refused here and goes to the crash log).
     */
    @Test
    fun forceOpenAndRestartStartTheMainActivity() {
        App.forceOpenApp()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(open, 0)!!.activityInfo.name)
        assertTrue(open.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            App.doRestart()
        } finally {
            System.setSecurityManager(null)
        }
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        val restart = shadowOf(alarm.operation).savedIntent
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, restart.component)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }
}
