package cab.snapp.driver

import app.core.ComponentFactories
import app.core.DateDialogField
import app.core.DialogItem
import app.core.PetrolDataProvider
import app.core.Router
import app.core.TextDialogField
import app.core.TextInputField
import app.core.VehicleInfoManager
import backend.Driver
import backend.reviewProfileRequest
import cab.snapp.driver.AppHarness.onApp
import cab.snapp.driver.models.dataAccessLayer.entities.EditProfileInfoStatusEnum
import cab.snapp.driver.network.models.DataLayerError
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The profile's jobs (J25-J29). */
class ProfileTest : AppTest() {
    companion object {
        /** [phone]'s driver, signed in, and the root component the launcher's root unit was built with. */
        fun rootComponent(phone: String): Pair<Driver, ComponentFactories.ComponentImpl> {
            val driver = AppHarness.signIn(phone)
            AppHarness.prepareDevice()
            val app = AppHarness.launch().get().application as App
            assertTrue(AppHarness.idleUntil { app.rootRouter != null })
            return driver to (app.rootRouter as Router<*, *>).component as ComponentFactories.ComponentImpl
        }
    }

    /** J27: the card photos go up as multipart parts, then the form; the request waits for review. */
    @Test
    fun vehicleChangeSendsTheCardPhotosAndTheFormThenWaitsForReview() {
        val (driver, root) = rootComponent("+9647701230001")
        val manager = VehicleInfoManager().apply { profileRepository = root.profileRepository() }
        val photo = File.createTempFile("card", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        onApp { manager.uploadImage("card_front", photo) }
        onApp { manager.uploadImage("card_back", photo) }
        val form = mapOf(
            "vehicle_vin" to "ABCDEFGHJ12345678", "plate_part_a" to "12a", "plate_character" to "2",
            "plate_part_b" to "345", "plate_iran_id" to "11", "plate_zone" to "1000", "vehicle_color" to "1",
            "vehicle_model" to "2", "vehicle_fuel_type" to "1", "vehicle_production_year" to "2015",
        )
        onApp { manager.updateVehicleInfo(form) }

        val request = manager.editVehicleInfo.value!!
        assertEquals(EditProfileInfoStatusEnum.PENDING, request.status)
        assertEquals(1000, request.payload!!.plateNumber!!.type)
        assertEquals(2, request.payload!!.plateNumber!!.character)
        assertTrue(request.payload!!.cardFrontImageURL!!.contains("/dp/v1/driver/files/"))
        // While the request waits, no new photo is taken.
        val refused = runCatching { onApp { manager.uploadImage("card_front", photo) } }.exceptionOrNull()
        assertEquals(1150, (refused as DataLayerError).errorStatus)
        AppHarness.backend.reviewProfileRequest(driver, 1, accept = true)
        assertEquals("Hatchback", driver.profile.getAsJsonObject("vehicle_info").getAsJsonObject("model").get("name").asString)
    }

    /** J26: a code goes to the new number; a wrong code is refused; the one sent moves the driver to the number. */
    @Test
    fun phoneNumberChangesOnlyWithTheCodeSentToTheNewNumber() {
        val (driver, root) = rootComponent("+9647701230004")
        val profile = root.profileRepository()
        onApp { profile.sendVerificationCode("+9647701230005") }
        val wrong = runCatching { onApp { profile.updatePhoneNumber("wrong") } }.exceptionOrNull()
        assertEquals(400, (wrong as DataLayerError).errorStatus)
        onApp { profile.updatePhoneNumber(AppHarness.backend.otps.getValue("+9647701230005").code) }

        assertEquals("+9647701230005", driver.profile.getAsJsonObject("personal_info").get("cellphone").asString)
        assertTrue(AppHarness.idleUntil { profile.getDriverCellPhone() == "+9647701230005" })
    }

    /** J29: the petrol form's Jalali dates go as Gregorian days and its choices as their ids; the profile is then approved. */
    @Test
    fun petrolFormSendsGregorianDatesAndApprovesTheProfile() {
        val (driver, root) = rootComponent("+9647701230006")
        driver.profile.addProperty("is_profile_approved", false)
        fun text(id: String, text: String) = TextInputField().apply { this.id = id; value = text }
        fun date(id: String, text: String) = DateDialogField().apply { this.id = id; value = text }
        fun choice(id: String, key: String) = TextDialogField().apply { this.id = id; value = DialogItem(key, key) }
        val form = listOf(
            text("driving_license_number", "1234567890"), text("vehicle_serial_number", "ABCDEFGHJ12345678"),
            text("insurance_code", "12345678901"), date("driving_issue_date", "1402/01/01"), choice("driving_validity", "5"),
            choice("driving_type", "2"), date("insurance_date", "1403/12/29"),
        )
        onApp { PetrolDataProvider().apply { profileRepository = root.profileRepository() }.updateDriverProfilePetrol(form) }

        val license = driver.profile.getAsJsonObject("license")
        assertEquals("2023-03-21", license.get("issuance_date").asString)
        assertEquals(2, license.getAsJsonObject("type").get("id").asInt)
        assertEquals("2025-03-19", driver.profile.getAsJsonObject("vehicle_info").getAsJsonObject("insurance").get("expiration").asString)
        assertTrue(driver.profile.get("is_profile_approved").asBoolean)
    }

    /** J25: Profile in the dashboard's menu opens the driver's profile as the server has it. */
    @Test
    fun profileCardShowsTheDriversProfile() {
        val (controller, _, presenter) = MenuTest.dashboard("+9647701230015") { d ->
            d.profile.getAsJsonObject("personal_info").apply { addProperty("first_name", "Sara"); addProperty("last_name", "Karimi") }
        }
        val activity = controller.get()
        MenuTest.menu(activity, presenter, "Profile")
        MenuTest.shows(activity, "Sara Karimi")
        assertTrue("GET /v4/driver/profile" in AppHarness.backend.calls)
    }
}
