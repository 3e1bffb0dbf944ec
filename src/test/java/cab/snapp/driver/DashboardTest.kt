package cab.snapp.driver

import android.Manifest
import android.view.View
import android.view.ViewGroup
import app.core.AppAccountManager
import app.core.AvailabilitySwitch
import app.core.DashboardRouter
import backend.book
import backend.dashboard
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class DashboardTest : AppTest() {
    /** J17: a logged-in driver starts on the dashboard with their credit; the switch takes them online. */
    @Test
    fun dashboardShowsCreditAndGoesOnline() {
        val backend = AppHarness.backend
        val app = RuntimeEnvironment.getApplication() as App
        AppHarness.prepareDevice()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val driver = backend.driver("09121110017")
        backend.book(driver, 125000.0, "voucher", "dashboard-test")
        val tokens = backend.issueTokens(driver)
        AppAccountManager.createAccount("d@localhost", tokens["access_token"] as String, tokens["refresh_token"] as String, "3600")
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.idleUntil(30) { AppHarness.onScreen(activity, "١٢٥٬٠٠٠ IQD") && AppHarness.onScreen(activity, "Offline") })

        fun switch(v: View): View? = v as? AvailabilitySwitch
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { switch(g.getChildAt(it)) } }
        switch(activity.window.decorView)!!.performClick()
        assertTrue(AppHarness.idleUntil(15) { backend.dashboard(driver).status == 1 && AppHarness.onScreen(activity, "Online") })
        val dashboard = app.rootRouter!!.children.values.filterIsInstance<DashboardRouter>().single()
        assertTrue(dashboard.isOnlineAttached)
    }
}
