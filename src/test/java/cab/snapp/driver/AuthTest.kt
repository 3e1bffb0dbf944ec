package cab.snapp.driver

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import app.core.AppAccountManager
import app.core.CredentialDataProtoPreferenceRepositoryImpl
import app.core.DashboardRouter
import app.core.DashboardStateEvent
import app.core.SharedPreferencesManager
import app.core.UpdateCredentialDataUseCase
import backend.Passkey
import cab.snapp.driver.AppHarness.click
import cab.snapp.driver.AppHarness.idleUntil
import cab.snapp.driver.AppHarness.texts
import cab.snapp.driver.views.menu.MenuItemId
import com.google.android.gms.fido.fido2.PlatformAuthenticatorActivity
import com.google.gson.JsonObject
import java.security.KeyPairGenerator
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboIntentSender

/** Log in with a passkey, sign up, create and manage the passkey. */
class AuthTest : AppTest() {
    private val backend = AppHarness.backend

    @After
    fun forget() {
        backend.passkeys.clear()
        backend.signups.clear()
    }

    private fun shows(activity: Activity, text: String) =
        assertTrue(texts(activity).toString(), idleUntil { nodes(activity).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } } })

    /** The composables shown, measured first (Robolectric doesn't draw, where Compose measures what changed). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity): List<SemanticsNode> =
        (listOf(activity.window.decorView) + WindowManagerGlobal.getInstance().windowViews).distinct().filter { it.isShown }
            .flatMap { generateSequence(listOf(it)) { l -> l.flatMap { v -> (v as? ViewGroup)?.children?.toList().orEmpty() }.takeIf { n -> n.isNotEmpty() } }.flatten() }
            .filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }.flatMap { root ->
                generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
            }

    /** What is tagged or reads exactly [label], the last one shown (a dialog's is over its screen's); lists scroll to it. */
    private fun find(activity: Activity, label: String): SemanticsNode {
        var node: SemanticsNode? = null
        var tries = 0
        idleUntil(10) {
            node = nodes(activity).lastOrNull { n ->
                n.config.getOrNull(SemanticsProperties.TestTag) == label || n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
            }
            // Lists scroll on (an animation: a new scroll would stop the one before it).
            if (node == null && tries++ % 10 == 9) nodes(activity).filter { SemanticsActions.ScrollToIndex in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!(0f, 200f) }
            node != null
        }
        return node ?: throw AssertionError("$label not in ${texts(activity)}")
    }

    private fun fill(activity: Activity, tag: String, text: String) {
        find(activity, tag).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(activity: Activity, label: String) {
        val node = find(activity, label)
        (generateSequence(listOf(node)) { l -> l.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten() + generateSequence(node) { it.parent })
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pick(activity: Activity, row: String, choice: String) {
        tap(activity, row)
        tap(activity, choice)
    }

    private fun date(activity: Activity, row: String, value: String) {
        tap(activity, row)
        fill(activity, "date", value)
        tap(activity, "OK")
    }

    private fun absent(activity: Activity, label: String) =
        assertTrue(nodes(activity).none { it.config.getOrNull(SemanticsProperties.TestTag) == label })

    /**
     * A new driver's four steps, confirmed, reach the server as one request. The choices
     * the server can't give, a step's wrong field and a refused request each say so and let the
     * driver go on.
     */
    @Test
    fun signupSendsTheRequest() {
        AppHarness.prepareDevice()
        val activity = AppHarness.launch().get()
        shows(activity, "Sign in")
        click(activity, "mobileNumber")
        click(activity, "signupLink")
        shows(activity, "Sign up as a driver")
        backend.outage = 503
        tap(activity, "Sign up as a driver")
        shows(activity, "We couldn't reach the server")
        absent(activity, "first_name")
        backend.outage = 0
        tap(activity, "Sign up as a driver")
        shows(activity, "Personal information")
        listOf("first_name" to "Ali", "last_name" to "Hassan", "father_name" to "Karim", "national_code" to "123",
            "birth_certificate_id" to "4455", "birth_certificate_place" to "Basra", "cellphone" to "07701234567").forEach { (tag, text) -> fill(activity, tag, text) }
        pick(activity, "gender", "Male")
        pick(activity, "military_status", "Completed")
        pick(activity, "marital_status", "Single")
        pick(activity, "employment", "Full-time")
        date(activity, "birthday", "1990/05/01")
        tap(activity, "continue")
        shows(activity, "Enter a valid national ID")
        absent(activity, "province")
        fill(activity, "national_code", "1234567890")
        tap(activity, "continue")
        fill(activity, "province", "Baghdad")
        pick(activity, "city", "Baghdad")
        fill(activity, "district", "Karkh")
        fill(activity, "region", "Mansour")
        tap(activity, "continue")
        pick(activity, "plateType", "Normal")
        fill(activity, "plateA", "12")
        pick(activity, "plateCharacter", "B")
        fill(activity, "plateB", "345")
        fill(activity, "plateIranId", "67")
        pick(activity, "carModel", "Toyota Corolla")
        pick(activity, "carColor", "White")
        fill(activity, "carYear", "2018")
        date(activity, "inspectionDate", "2026/01/01")
        date(activity, "insuranceDate", "2026/02/01")
        tap(activity, "carOwnerYes")
        tap(activity, "continue")
        pick(activity, "licenseType", "Private car")
        date(activity, "licenseDate", "2015/03/01")
        fill(activity, "licenseValidFor", "10")
        tap(activity, "continue")
        backend.signups += JsonObject().apply { addProperty("national_code", "1234567890") }
        tap(activity, "Send request")
        shows(activity, "already under review")
        backend.signups.clear()
        tap(activity, "Send request")
        shows(activity, "Your request is registered under number 1.")
        val sent = backend.signups.single()
        assertEquals(listOf("Ali", "1234567890", "Baghdad", "Mansour", "Toyota Corolla", "12", "B", "345", "Private car"),
            listOf("first_name", "national_code", "city_vallue", "region", "vehicle_model_vallue", "plate_part_a", "plate_character_vallue", "plate_part_b", "license_type_vallue").map { sent.get(it).asString })
    }

    /** The device's platform authenticator (the FIDO2 stand-in) answers the request the app last opened. */
    private fun authenticate(activity: Activity) {
        val request = shadowOf(activity).lastIntentSenderRequest
        val intent = shadowOf((request.intentSender as RoboIntentSender).pendingIntent).savedIntent
        val authenticator = Robolectric.buildActivity(PlatformAuthenticatorActivity::class.java, intent).create().get()
        shadowOf(activity).callOnActivityResult(request.requestCode, shadowOf(authenticator).resultCode, shadowOf(authenticator).resultIntent)
    }

    /** The number of the passkey the app keeps, as its settings store it. */
    private fun credentials() = CredentialDataProtoPreferenceRepositoryImpl(SharedPreferencesManager(RuntimeEnvironment.getApplication()))

    /** A phone whose passkey the device and the server hold, as the settings' passkey creation leaves them; the app keeps its number. */
    private fun passkeyOnDevice(phone: String) {
        val app = RuntimeEnvironment.getApplication()
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val id = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(16) { it.toByte() })
        val point = (pair.public as ECPublicKey).w
        backend.passkeys[id] = Passkey(id, phone, point.affineX.toByteArray(), point.affineY.toByteArray())
        app.getSharedPreferences("fido2_standin_keys", Context.MODE_PRIVATE).edit()
            .putString(id, "localhost " + Base64.getUrlEncoder().withoutPadding().encodeToString(pair.private.encoded)).commit()
        UpdateCredentialDataUseCase(credentials())(phone)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
    }

    /** The passkey screen shows the stored number, whose passkey signs the server's challenge and the driver is signed in. */
    @Test
    fun passkeyLogsIn() {
        backend.config.addProperty("passkey_login_enabled", true)
        passkeyOnDevice("+9647701234567")
        AppHarness.prepareDevice()
        val activity = AppHarness.launch().get()
        shows(activity, "Sign in")
        click(activity, "mobileNumber")
        shows(activity, "Easy login")
        shows(activity, "07701234567")
        tap(activity, "Easy login")
        assertTrue(idleUntil { shadowOf(activity).lastIntentSenderRequest != null })
        authenticate(activity)
        assertTrue(idleUntil { AppAccountManager.getAuthToken() != null })
        assertEquals("+9647701234567", backend.tokens[AppAccountManager.getAuthToken()]!!.driver.phone)
        shows(activity, "Location access needed")
    }

    /**
     * The passkey login's ways back: a device without a screen lock can't use the passkey; when the device no
     * longer holds it the driver stays on the passkey screen; when the server no longer holds it the
     * code login opens.
     */
    @Test
    fun passkeyLoginFallsBack() {
        val app = RuntimeEnvironment.getApplication()
        backend.config.addProperty("passkey_login_enabled", true)
        passkeyOnDevice("+9647701234567")
        app.getSharedPreferences("fido2_standin_keys", Context.MODE_PRIVATE).edit().clear().commit()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(false)
        AppHarness.prepareDevice()
        val activity = AppHarness.launch().get()
        shows(activity, "Sign in")
        click(activity, "mobileNumber")
        shows(activity, "Easy login")
        tap(activity, "Easy login")
        shows(activity, "Easy login isn't available right now")
        assertTrue(backend.calls.none { it.contains("webauthn") })
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        tap(activity, "Easy login")
        assertTrue(idleUntil { shadowOf(activity).lastIntentSenderRequest != null })
        authenticate(activity)
        idleUntil(2) { false }
        shows(activity, "Easy login")
        backend.passkeys.clear()
        tap(activity, "Easy login")
        shows(activity, "Enter your mobile number")
        assertNull(AppAccountManager.getAuthToken())
    }

    /** A signed-in driver with a secured device on the dashboard, who opens its settings from the menu. */
    private fun settings(phone: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        backend.config.getAsJsonObject("ab_test").addProperty("passkey.enabled", true)
        AppHarness.signIn(phone)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        AppHarness.prepareDevice()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val activity = AppHarness.launch().get()
        val root = (app as App).rootRouter!!
        assertTrue(idleUntil { root.children.values.any { it is DashboardRouter } })
        val dashboard = root.children.values.filterIsInstance<DashboardRouter>().single()
        dashboard.interactor.state.presenterHandler.handleEvent(DashboardStateEvent.MenuItemClick(MenuItemId.SETTINGS))
        shows(activity, "Easy login")
        return activity
    }

    /**
     * The settings' easy-login row makes a passkey that the server and the app keep; a server
     * that fails shows the error page, whose retry goes on.
     */
    @Test
    fun settingsCreatePasskey() {
        val activity = settings("+9647701234568")
        tap(activity, "Easy login")
        backend.outage = 500
        tap(activity, "Turn on")
        shows(activity, "Easy login couldn't be turned on")
        backend.outage = 0
        tap(activity, "Retry")
        assertTrue(idleUntil { shadowOf(activity).lastIntentSenderRequest != null })
        authenticate(activity)
        shows(activity, "Easy login is on")
        assertEquals("+9647701234568", backend.passkeys.values.single().phone)
        assertEquals("+9647701234568", credentials().getUserData())
    }

    /** The passkey's other start: a driver who has just signed in by code on a secured device is offered the passkey at once (making it: settingsCreatePasskey). */
    @Test
    fun codeLoginOffersThePasskey() {
        val app = RuntimeEnvironment.getApplication()
        backend.config.getAsJsonObject("ab_test").apply { addProperty("passkey.enabled", true); addProperty("passkey.popup.login.enabled", true) }
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        AppHarness.prepareDevice()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val activity = AppHarness.launch().get()
        shows(activity, "Sign in")
        click(activity, "mobileNumber")
        assertTrue(idleUntil { runCatching { AppHarness.type(activity, "07701234570") }.isSuccess })
        click(activity, "Next")
        shows(activity, "Enter the code we sent by SMS")
        AppHarness.type(activity, backend.otps.getValue("+9647701234570").code)
        shows(activity, "Make your next login easier")
    }

    /** The settings' easy-login row of a device holding a passkey turns it off there. */
    @Test
    fun settingsTurnPasskeyOff() {
        passkeyOnDevice("+9647701234569")
        val activity = settings("+9647701234569")
        tap(activity, "Easy login")
        tap(activity, "Turn off")
        shows(activity, "Turn off easy login?")
        tap(activity, "Turn off")
        shows(activity, "Easy login is off")
        assertEquals("", credentials().getUserData())
    }
}
