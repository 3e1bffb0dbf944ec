package cab.snapp.driver

import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInfo
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import app.core.AuthenticatorService
import app.core.AppAccountManager
import backend.Token
import cab.snapp.driver.AppHarness.idleUntil
import cab.snapp.driver.AppHarness.onScreen
import cab.snapp.driver.auth.units.otp.network.AuthService
import cab.snapp.driver.models.dataAccessLayer.entities.auth.OtpAttestation
import cab.snapp.driver.models.dataAccessLayer.entities.auth.OtpCodeRequest
import cab.snapp.driver.units.root.ui.AuthenticatorActivity
import cab.snapp.driver.whatsapp.WhatsAppOTPReceiverActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Logged out, logging in and the session. */
class SessionTest : AppTest() {
    private val backend = AppHarness.backend

    private fun shows(activity: Activity, text: String) =
        assertTrue(AppHarness.texts(activity).toString(), idleUntil { onScreen(activity, text) })

    /** Choosing another language on the logged-out screen restarts the app in it. */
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
        val again = AppHarness.start(MainActivity::class.java, restart)
        shows(again, "کوردی")
        assertEquals(View.LAYOUT_DIRECTION_RTL, again.window.decorView.layoutDirection)
    }

    /** Types [phone] on the login screen and asks for a code: the attestation (HMS here) passes and the backend sends one. */
    private fun askCode(phone: String, by: String = "SMS"): ActivityController<Activity> {
        AppHarness.prepareDevice()
        val controller = AppHarness.launch()
        val activity = controller.get()
        shows(activity, "Sign in")
        AppHarness.click(activity, "mobileNumber")
        assertTrue(idleUntil { runCatching { AppHarness.type(activity, phone) }.isSuccess })
        AppHarness.click(activity, "Next")
        shows(activity, "Enter the code we sent by $by")
        return controller
    }

    /** A number starting 07, the code the backend sent to it, and the driver is signed in and the root goes on. */
    @Test
    fun otpLoginSignsIn() {
        val activity = askCode("07701234567").get()
        AppHarness.type(activity, backend.otps.getValue("+9647701234567").code)
        shows(activity, "Location access needed")
        assertEquals("+9647701234567", backend.tokens[AppAccountManager.savedAccessToken()]?.driver?.phone)
    }

    /** The OTP service asks for a code at its client's base URL, the server's code endpoint (which refuses a device with no app-check token). */
    @Test
    fun otpServiceAsksForTheCodeAtItsBaseUrl() {
        val service = Retrofit.Builder().baseUrl(backend.url + "v3/mutotp/").addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthService::class.java)
        val answer = runBlocking { service.getOTPv3(OtpCodeRequest("+9647701234569", emptyList(), OtpAttestation("hms", "android")), emptyMap()) }
        assertEquals("POST /v3/mutotp/", backend.calls.last())
        assertEquals(403, answer.code())
    }

    /** A wrong code is refused; no account is made and the code screen stays, its typed digits shown whole. */
    @Test
    fun wrongCodeIsRefused() {
        val activity = askCode("07701234568").get()
        val code = backend.otps.getValue("+9647701234568").code
        val typed = if (code == "000000") "111111" else "000000"
        AppHarness.type(activity, typed)
        assertTrue(idleUntil { "POST /v3/mutotp/auth" in backend.calls })
        assertFalse(idleUntil(2) { AppAccountManager.savedAccessToken() != null })
        shows(activity, "Enter the code we sent by SMS")
        assertTrue("+9647701234568" in backend.otps)
        assertFalse(AppHarness.cutOff(activity, typed.take(1)))
    }

    /**
     * With WhatsApp on the phone the app offers it, the backend sends the code there and the app
     * asks WhatsApp for it; WhatsApp's answer fills the code in and signs the driver in.
     */
    @Test
    fun whatsAppCodeFillsIn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val controller = askCode("07701234569", "WhatsApp")
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.whatsapp.otp.OTP_REQUESTED" && it.`package` == "com.whatsapp" })
        val sender = PendingIntent.getActivity(app, 1, Intent(), PendingIntent.FLAG_IMMUTABLE)
        shadowOf(sender).setCreatorPackage("com.whatsapp")
        val answer = Intent("com.whatsapp.otp.OTP_RETRIEVED").putExtra("_ci_", sender)
            .putExtra("code", backend.otps.getValue("+9647701234569").code)
        Robolectric.buildActivity(WhatsAppOTPReceiverActivity::class.java, answer).create()
        controller.newIntent(shadowOf(app).nextStartedActivity)
        shows(controller.get(), "Location access needed")
        assertEquals("+9647701234569", backend.tokens[AppAccountManager.savedAccessToken()]?.driver?.phone)
    }

    /** The receiver of WhatsApp's answer hands the code on and closes, leaving no empty screen behind. */
    @Test
    fun whatsAppsAnswerLeavesNoEmptyScreen() {
        val app = RuntimeEnvironment.getApplication()
        val sender = PendingIntent.getActivity(app, 1, Intent(), PendingIntent.FLAG_IMMUTABLE)
        shadowOf(sender).setCreatorPackage("com.whatsapp")
        val answer = Intent("com.whatsapp.otp.OTP_RETRIEVED").putExtra("_ci_", sender).putExtra("code", "123456")
        val receiver = Robolectric.buildActivity(WhatsAppOTPReceiverActivity::class.java, answer).create().get()
        assertEquals("balydriver://open/otp/whatsappAutoFill?otp=123456", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(receiver.isFinishing)
    }

    /**
     * Adding the app's account in the system settings goes, through the app's authenticator service, to its
     * authenticator activity, which hands over to the main activity's sign-in.
     */
    @Test
    fun addingTheAccountFromSettingsOpensSignIn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        val binder = Robolectric.buildService(AuthenticatorService::class.java).create().get().onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
        var result: Bundle? = null
        IAccountAuthenticator.Stub.asInterface(binder).addAccount(object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle?) { result = value }
            override fun onRequestContinued() {}
            override fun onError(code: Int, message: String?) {}
        }, app.getString(R.string.snp_account_type), null, null, null)
        val signIn = result!!.getParcelable(AccountManager.KEY_INTENT, Intent::class.java)!!
        AppHarness.start(AuthenticatorActivity::class.java, signIn)
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        AppHarness.prepareDevice()
        shows(AppHarness.launch { putExtras(main) }.get(), "Sign in")
    }

    /** An expired access token is refreshed against the backend and the call goes through. */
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

    /** A refresh the backend refuses (its refresh token was revoked) removes the account, and the driver is signed out. */
    @Test
    fun refusedRefreshSignsOut() {
        val driver = AppHarness.signIn("09121000018")
        backend.tokens[AppAccountManager.savedAccessToken()!!] = Token(driver, 0)
        backend.refreshTokens.clear()
        AppHarness.prepareDevice()
        val controller = AppHarness.launch()
        val first = controller.get()
        // The account listener recreates the activity (Robolectric does it from the main looper, where its last step,
        // window focus, can't wait for the new window); the new root shows the logged-out screen.
        runCatching { idleUntil { controller.get() !== first } }
        assertFalse(AppAccountManager.isUserAuthorized())
        shows(controller.get(), "Sign in")
    }

    private fun dictionaryStored() = RuntimeEnvironment.getApplication().getDatabasePath("dehkhoda-db").let { db ->
        db.exists() && SQLiteDatabase.openDatabase(db.path, null, SQLiteDatabase.OPEN_READONLY).use { DatabaseUtils.queryNumEntries(it, "Dictionary") > 0 }
    }

    /** Removing the account in the system settings, with the app in the background, logs the driver out. */
    @Test
    fun accountRemovalLogsOut() {
        AppHarness.signIn("09121000017")
        AppHarness.prepareDevice()
        val controller = AppHarness.launch()
        shows(controller.get(), "Location access needed")
        // The dictionary is stored first, so the next start has its texts at once.
        assertTrue(idleUntil { dictionaryStored() })
        controller.pause().stop()
        val accounts = AccountManager.get(RuntimeEnvironment.getApplication())
        accounts.accounts.forEach { accounts.removeAccountExplicitly(it) }
        assertTrue(idleUntil { controller.get().isFinishing })
        controller.destroy()
        shows(AppHarness.launch().get(), "Sign in")
    }
}
