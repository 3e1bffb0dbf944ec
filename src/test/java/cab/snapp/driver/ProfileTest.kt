package cab.snapp.driver

import app.core.AppAccountManager
import app.core.ComponentFactories
import app.core.Router
import app.core.VehicleInfoManager
import backend.Driver
import backend.reviewProfileRequest
import cab.snapp.driver.models.dataAccessLayer.entities.EditProfileInfoStatusEnum
import cab.snapp.driver.network.models.DataLayerError
import java.io.File
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's jobs (J25-J29) as far as they stand without the dashboard that opens them. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backendFirst() {
            AppHarness.backend
        }

        /**
         * The root component the launcher's root unit was built with, once a driver holding tokens the
         * backend issued is signed in.
         */
        fun signedInRoot(phone: String): Pair<Driver, ComponentFactories.ComponentImpl> {
            AppHarness.prepareDevice()
            val app = AppHarness.launch().get().application as App
            assertTrue(AppHarness.idleUntil { app.rootRouter != null })
            val driver = AppHarness.backend.driver(phone)
            val tokens = AppHarness.backend.issueTokens(driver)
            AppAccountManager.createAccount(tokens["email"] as String, tokens["access_token"] as String, tokens["refresh_token"] as String, tokens["expires_in"].toString())
            val root = (app.rootRouter as Router<*, *>).component as ComponentFactories.ComponentImpl
            return driver to root
        }

        /**
         * Runs a data call of the app off the main thread while the main looper runs (the data layer
         * hops through the main dispatcher), and gives its result or throws its error.
         */
        fun <T> onApp(block: suspend () -> T): T {
            val future = CompletableFuture.supplyAsync { runBlocking { runCatching { block() } } }
            assertTrue(AppHarness.idleUntil { future.isDone })
            return future.get().getOrThrow()
        }
    }

    @Test
    fun vehicleChangeSendsTheCardPhotosAndTheFormThenWaitsForReview() {
        val (driver, root) = signedInRoot("+9647701230001")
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
