package cab.snapp.driver

import android.app.Activity
import android.app.KeyguardManager
import app.core.AppAccountManager
import backend.Passkey
import com.google.android.gms.fido.fido2.PlatformAuthenticatorActivity
import java.security.KeyPairGenerator
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.fakes.RoboIntentSender
import app.core.CredentialDataProtoPreferenceRepositoryImpl
import app.core.SharedPreferencesManager
import app.core.UpdateCredentialDataUseCase
import cab.snapp.driver.AppHarness.click
import cab.snapp.driver.AppHarness.idleUntil
import cab.snapp.driver.AppHarness.onScreen
import cab.snapp.driver.AppHarness.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Log in with a passkey (J12), sign up (J13, X2), create (J14) and manage (J15) the passkey. */
class AuthTest : AppTest() {
    private val backend = AppHarness.backend

    @After
    fun forget() {
        backend.passkeys.clear()
        backend.signups.clear()
    }

    private fun shows(activity: Activity, text: String) =
        assertTrue(texts(activity).toString(), idleUntil { onScreen(activity, text) })

    @Test
    fun signup() {
        AppHarness.prepareDevice()
        val activity = AppHarness.launch().get()
        shows(activity, "Sign in")
        click(activity, "mobileNumber")
        click(activity, "signupLink")
        idleUntil(5) { false }
        println("SIGNUP1 " + texts(activity))
        click(activity, "Sign up as a driver")
        idleUntil(5) { false }
        println("SIGNUP2 " + texts(activity))
    }

    /** The device's platform authenticator (the FIDO2 stand-in) answers the request the app last opened. */
    private fun authenticate(activity: Activity) {
        val request = shadowOf(activity).lastIntentSenderRequest
        val intent = shadowOf((request.intentSender as RoboIntentSender).pendingIntent).savedIntent
        val authenticator = Robolectric.buildActivity(PlatformAuthenticatorActivity::class.java, intent).create().get()
        shadowOf(activity).callOnActivityResult(request.requestCode, shadowOf(authenticator).resultCode, shadowOf(authenticator).resultIntent)
    }

    /** A phone whose passkey the device and the server hold, as J14 leaves them; the app keeps its number. */
    private fun passkeyOnDevice(phone: String) {
        val app = RuntimeEnvironment.getApplication()
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val id = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(16) { it.toByte() })
        val point = (pair.public as ECPublicKey).w
        backend.passkeys[id] = Passkey(id, phone, point.affineX.toByteArray(), point.affineY.toByteArray())
        app.getSharedPreferences("fido2_standin_keys", 0).edit()
            .putString(id, "localhost " + Base64.getUrlEncoder().withoutPadding().encodeToString(pair.private.encoded)).commit()
        UpdateCredentialDataUseCase(CredentialDataProtoPreferenceRepositoryImpl(SharedPreferencesManager(app)))(phone)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
    }

    /** J12: the stored number's passkey signs the server's challenge and the driver is signed in. */
    @Test
    fun passkeyLogsIn() {
        backend.config.addProperty("passkey_login_enabled", true)
        passkeyOnDevice("+9647701234567")
        AppHarness.prepareDevice()
        val activity = AppHarness.launch().get()
        shows(activity, "Sign in")
        click(activity, "mobileNumber")
        shows(activity, "Easy login")
        click(activity, "Easy login")
        assertTrue(idleUntil { shadowOf(activity).lastIntentSenderRequest != null })
        authenticate(activity)
        assertTrue(idleUntil { AppAccountManager.getAuthToken() != null })
        assertEquals("+9647701234567", backend.tokens[AppAccountManager.getAuthToken()]!!.driver.phone)
    }
}
