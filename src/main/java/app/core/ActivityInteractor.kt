package app.core

import android.content.Intent
import android.os.Bundle
import cab.snapp.arch2.android.AndroidRouter

/**
 * An interactor hosted by an activity: what the activity lends it (resources, system services),
 * the activity callbacks its router forwards, deep links and back presses.
 */
interface ActivityInteractor {
    val routerInstance: AndroidRouter<*, *>?
    var resourceProvider: ResourceProvider?
    var serviceProvider: SystemServiceAccessor?
    var dataSourceProvider: DataSourceProvider?

    /** Key of this interactor's entry in the activity's saved state. */
    val savedInstanceTag: String?
    val savedInstanceState: Bundle?

    /** The deep link the router tree holds until some unit consumes it. */
    val deepLink: DeepLink?
        get() = routerInstance?.deepLink

    fun consumeDeepLink(): DeepLink? = routerInstance?.consumeDeepLink()

    fun hasPermission(permission: String): Boolean = routerInstance?.hasPermission(permission) == true

    fun hasPermissions(permissions: Array<String>): Boolean = routerInstance?.hasPermissions(permissions) == true

    fun onAttach(savedInstanceState: Bundle?)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}

    /** By default the attached children are asked, the last attached first. */
    fun onBackPressed(): Boolean = routerInstance?.anyChildHandleBackPress() == true

    /** By default the deep link is handed on to the attached children. */
    fun onNewDeepLink(deepLink: DeepLink) {
        routerInstance?.dispatchDeepLinkToChildren(deepLink)
    }

    fun onSaveInstanceState(outState: Bundle) {}

    fun onRestoreSaveInstanceState(savedInstanceState: Bundle) {}

    fun onLowMemory() {}
}
