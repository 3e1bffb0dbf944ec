package cab.snapp.driver

import android.app.Activity
import android.content.Intent
import app.core.DashboardPresenter
import app.core.ProfileEvent
import app.core.UserInformationPresenter
import backend.Driver
import backend.reviewProfileRequest
import cab.snapp.driver.AppHarness.idleUntil
import cab.snapp.driver.AppHarness.onScreen
import com.android.camera.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The profile's features. */
class ProfileTest : AppTest() {
    companion object {
        /** [phone]'s driver's profile, opened from the dashboard's menu. */
        fun profile(phone: String, prepare: (Driver) -> Unit = {}): Triple<Activity, Driver, DashboardPresenter> {
            val (controller, driver, presenter) = MenuTest.dashboard(phone, prepare)
            MenuTest.menu(controller.get(), presenter, "Profile")
            return Triple(controller.get(), driver, presenter)
        }

        /** Back to the dashboard, and the profile opened again. */
        fun reopen(activity: Activity, presenter: DashboardPresenter) {
            activity.onBackPressed()
            MenuTest.menu(activity, presenter, "Profile")
        }

        fun tap(activity: Activity, text: String, exact: Boolean = false, last: Boolean = false) {
            MenuTest.shows(activity, text)
            idleUntil(1) { false }
            AppHarness.click(activity, text, exact, last)
        }

        /** The profile's edit screen and its [section]'s page, then, with [form], the page's form. */
        fun edit(activity: Activity, section: String, form: Boolean = true) {
            tap(activity, "Edit", exact = true)
            tap(activity, section)
            if (form) tap(activity, section, last = true)
        }

        /** Takes the photo the screen asks for: the camera app (a stand-in) writes it where it is told, and the app gets its result. */
        fun capture(activity: Activity) {
            tap(activity, "Take a photo")
            val started = shadowOf(activity).nextStartedActivityForResult
            Robolectric.buildActivity(CaptureActivity::class.java, Intent(started.intent)).setup()
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        }

        fun arabic(text: String) = text.map { if (it in '0'..'9') '\u0660' + (it - '0') else it }.joinToString("")
    }

    /** A new mobile number through personal info: a number off the app's rules is refused, a wrong code is refused, the one sent changes it, and the reopened profile shows it. */
    @Test
    fun phoneNumberChangesThroughItsScreensOnlyWithTheCodeSent() {
        val (activity, driver, presenter) = profile("+9647701230004")
        edit(activity, "Edit personal information", form = false)
        listOf("Edit mobile number", "Continue").forEach { tap(activity, it) }
        AppHarness.type(activity, "09121234567")
        tap(activity, "Next")
        MenuTest.shows(activity, "The number you entered is not valid")
        AppHarness.type(activity, "07712223344")
        tap(activity, "Next")
        MenuTest.shows(activity, "Enter the code we sent by SMS to ${arabic("07712223344")}")
        val code = AppHarness.backend.otps.getValue("+9647712223344").code
        AppHarness.type(activity, if (code == "000000") "111111" else "000000")
        MenuTest.shows(activity, "The code you entered is wrong")
        AppHarness.type(activity, code)
        assertTrue(idleUntil { !onScreen(activity, "Enter the code") })
        assertEquals("+9647712223344", driver.profile.getAsJsonObject("personal_info").get("cellphone").asString)
        reopen(activity, presenter)
        MenuTest.shows(activity, arabic("07712223344"))
    }

    /** Empty car specs are refused; filled in, with both card photos taken and uploaded, they wait for review, and once accepted the reopened profile shows them. */
    @Test
    fun carSpecsGoWithTheirCardPhotosAndShowOnceAccepted() {
        val (activity, driver, presenter) = profile("+9647701230001")
        edit(activity, "Edit vehicle information")
        tap(activity, "Submit", last = true)
        MenuTest.shows(activity, "This field is required")
        for ((field, choice) in listOf("Vehicle model" to "Hatchback", "Letter" to "B", "Vehicle colour" to "White", "Production year" to "2003", "Fuel type" to "Petrol")) {
            tap(activity, field, last = true)
            tap(activity, choice, exact = true, last = true)
        }
        listOf("12", "345", "11", "ABCDEFGHJ12345678").forEachIndexed { i, text -> AppHarness.type(activity, text, i) }
        repeat(2) { capture(activity); tap(activity, "Upload") }
        tap(activity, "Submit", last = true)
        MenuTest.shows(activity, "Waiting for review")
        AppHarness.backend.reviewProfileRequest(driver, 1, accept = true)
        reopen(activity, presenter)
        MenuTest.shows(activity, "Hatchback White")
        MenuTest.shows(activity, arabic("2003"))
    }

    /** Documents without photos are refused; the photos taken and uploaded go for review, which the reopened documents page shows. */
    @Test
    fun documentPhotosAreUploadedAndWaitForReview() {
        val (activity, _, presenter) = profile("+9647701230008")
        edit(activity, "Edit documents")
        tap(activity, "Back to home", last = true)
        MenuTest.shows(activity, "A photo is required")
        repeat(4) { capture(activity); tap(activity, "Upload") }
        tap(activity, "Back to home", last = true)
        MenuTest.shows(activity, "Waiting for review")
        assertEquals(4, AppHarness.backend.calls.count { it == "POST /dp/v1/driver/documents" })
        reopen(activity, presenter)
        edit(activity, "Edit documents", form = false)
        MenuTest.shows(activity, "Waiting for review")
    }

    /** An unapproved profile asks for the petrol form; an empty one is refused; sent, the server keeps it and the reopened profile shows the licence. */
    @Test
    fun petrolFormIsAskedForUntilItIsSent() {
        val (activity, driver, presenter) = profile("+9647701230006") { it.profile.addProperty("is_profile_approved", false) }
        tap(activity, "Submit", last = true)
        MenuTest.shows(activity, "Something went wrong")
        assertFalse("POST /v3/driver/profile" in AppHarness.backend.calls)
        listOf("1234567890", "ABCDEFGHJ12345678", "12345678901").forEachIndexed { i, text -> AppHarness.type(activity, text, i) }
        for ((field, value) in listOf("Licence issue date" to "1402/01/01", "Licence validity" to "5 Year", "Licence type" to "Grade 2", "Insurance valid until" to "1403/12/29")) {
            tap(activity, field, last = true)
            if ("/" !in value) tap(activity, value, exact = true, last = true) else { AppHarness.type(activity, value, 3); tap(activity, "Accept") }
        }
        tap(activity, "Submit", last = true)
        assertTrue(idleUntil { driver.profile.get("is_profile_approved").asBoolean })
        assertEquals("2023-03-21", driver.profile.getAsJsonObject("license").get("issuance_date").asString)
        reopen(activity, presenter)
        MenuTest.shows(activity, arabic("5 Year"))
        assertFalse(onScreen(activity, "Licence number"))
    }

    /** Profile in the dashboard's menu opens the driver's profile as the server has it; its back arrow closes it. */
    @Test
    fun profileCardShowsTheDriversProfile() {
        val (activity) = profile("+9647701230015") { d ->
            d.profile.getAsJsonObject("personal_info").apply { addProperty("first_name", "Sara"); addProperty("last_name", "Karimi") }
        }
        MenuTest.shows(activity, "Sara Karimi")
        assertTrue("GET /v4/driver/profile" in AppHarness.backend.calls)
        AppHarness.unit<UserInformationPresenter>()!!.uiState.presenterHandler.handleEvent(ProfileEvent.BackClicked)
        assertTrue(idleUntil { AppHarness.unit<UserInformationPresenter>() == null && !onScreen(activity, "Sara Karimi") })
    }
}
