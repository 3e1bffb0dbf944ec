package app.core

import android.content.Intent
import android.net.Uri

/** Opens [url] in the store app of [storePackage]. */
fun buildStoreIntent(url: String, storePackage: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(storePackage)
