package cab.snapp.driver

import android.accounts.AccountManager
import android.app.Activity
import app.core.AppAccountManager
import backend.Token
import cab.snapp.driver.AppHarness.idleUntil
import cab.snapp.driver.AppHarness.onScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logged out, logging in and the session (J9, J10, J16). */
class SessionTest : AppTest() {
    private val backend = AppHarness.backend

    private fun shows(activity: Activity, text: String) =
        assertTrue(AppHarness.texts(activity).toString(), idleUntil { onScreen(activity, text) })

    /** J9: choosing another language on the logged-out screen restarts the app in it. */
    @Test
    fun languageChoiceRestartsInTheChosenLocale() {
        AppHarness.prepareDevice()
        val controller = AppHarness.launch()
        val activity = controller.get()
        shows(activity, "العربية")
        AppHarness.click(activity, "العربية")
        AppHarness.click(activity, "کوردی")
        AppHarness.click(activity, "Accept")
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals("balydriver://open", restart.dataString)
        controller.pause().stop().destroy()
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        shows(again, "کوردی")
    }

    /**
     * J10: a valid number goes first to the attestation, which HMS gives; without HMS Core (this
     * device, see the SafetyDetect stand-in) the app says so and asks the backend for no code.
     */
    @Test
    fun otpLoginNeedsTheAttestation() {
        AppHarness.prepareDevice()
        val activity = AppHarness.launch().get()
        shows(activity, "Sign in")
        AppHarness.click(activity, "mobileNumber")
        assertTrue(idleUntil { runCatching { AppHarness.type(activity, "07701234567") }.isSuccess })
        AppHarness.click(activity, "Next")
        shows(activity, "Update HMS Core to continue.")
        assertTrue(backend.calls.none { it.startsWith("POST /v3/mutotp") })
    }

    /** J16: an expired access token is refreshed against the backend and the call goes through. */
    @Test
    fun expiredTokenIsRefreshed() {
        val driver = AppHarness.signIn("09121000016")
        val expired = AppAccountManager.savedAccessToken()!!
        backend.tokens[expired] = Token(driver, 0)
        AppHarness.prepareDevice()
        val activity = AppHarness.launch().get()
        shows(activity, "Location access needed")
        assertTrue("POST /v3/mutotp/auth" in backend.calls)
        assertEquals(driver, backend.tokens[AppAccountManager.savedAccessToken()]?.driver)
    }

    /** J16: removing the account in the system settings, with the app in the background, logs the driver out. */
    @Test
    fun accountRemovalLogsOut() {
        AppHarness.signIn("09121000017")
        AppHarness.prepareDevice()
        val controller = AppHarness.launch()
        shows(controller.get(), "Location access needed")
        controller.pause().stop()
        val accounts = AccountManager.get(RuntimeEnvironment.getApplication())
        accounts.accounts.forEach { accounts.removeAccountExplicitly(it) }
        assertTrue(idleUntil { controller.get().isFinishing })
        controller.destroy()
        shows(AppHarness.launch().get(), "Sign in")
    }
}
