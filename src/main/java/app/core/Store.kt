package app.core

import android.content.Intent
import android.net.Uri

/** The app stores an update can come from, in the order they are tried. */
object Store {
    const val CAFE_BAZAAR_PACKAGE_NAME = "com.farsitel.bazaar"
    const val MYKET_PACKAGE_NAME = "ir.mservices.market"
    const val CHARKHUNEH_PACKAGE_NAME = "com.ada.market"
}

/** Opens [url] in the store app [packageName]. */
fun buildStoreIntent(url: String, packageName: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
