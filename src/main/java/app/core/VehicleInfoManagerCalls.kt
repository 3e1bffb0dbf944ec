package app.core

import cab.snapp.driver.profile.units.carspecs.ui.component.TypeOfImageCapture
import java.io.File

/** Uploads the photo at [imagePath] as the vehicle card's front or back. */
suspend fun VehicleInfoManager.uploadImage(type: TypeOfImageCapture, imagePath: String): BaseResponse =
    uploadImage(if (type == TypeOfImageCapture.VEHICLE_CARD_FRONT_IMAGE) "card_front" else "card_back", File(imagePath))
