package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import cab.snapp.arch.protocol.BaseRouter

/** The web view screen's router: opens links the web view does not keep in the app that handles them. */
class WebViewRouter : BaseRouter {
    /** False when no app on the device handles [uri]. */
    fun openExternal(activity: Activity, uri: Uri): Boolean = try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
