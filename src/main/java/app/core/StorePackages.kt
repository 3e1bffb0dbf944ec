package app.core

/** The packages of the app stores that the driver app can be updated from. */
object StorePackages {
    const val CAFE_BAZAAR_PACKAGE_NAME = "com.farsitel.bazaar"
    const val MYKET_PACKAGE_NAME = "ir.mservices.market"
    const val CHARKHUNEH_PACKAGE_NAME = "com.charkhoneh.com"
}
