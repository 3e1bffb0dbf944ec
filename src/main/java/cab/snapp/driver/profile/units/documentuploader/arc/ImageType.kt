package cab.snapp.driver.profile.units.documentuploader.arc

/** The four document photos; the screen names them by the card they show. */
enum class ImageType {
    Front, Back, Licence, Insurance;

    companion object {
        val VEHICLE_CARD_FRONT = Front
        val VEHICLE_CARD_BACK = Back
        val LICENCE_CARD = Licence
        val INSURANCE_CARD = Insurance
    }
}
