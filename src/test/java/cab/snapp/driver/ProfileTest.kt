package cab.snapp.driver

import app.core.ComponentFactories
import app.core.Router
import app.core.VehicleInfoManager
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
        /** The root component the launcher's root unit was built with, once the app is up. */
        fun rootComponent(): ComponentFactories.ComponentImpl {
            AppHarness.prepareDevice()
            val app = AppHarness.launch().get().application as App
            assertTrue(AppHarness.idleUntil { app.rootRouter != null })
            return (app.rootRouter as Router<*, *>).component as ComponentFactories.ComponentImpl
        }
    }

    /** J27: the card photos go up as multipart parts, then the form; the request waits for review. */
    @Test
    fun vehicleChangeSendsTheCardPhotosAndTheFormThenWaitsForReview() {
        val root = rootComponent()
        val driver = AppHarness.signIn("+9647701230001")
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
}
