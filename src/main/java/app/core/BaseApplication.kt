package app.core

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import cab.snapp.arch2.android.BaseRouter
import cab.snapp.arch2.android.SnappApplication

/**
 * The application's base: it keeps the host activities and the root router for the units.
 */
abstract class BaseApplication : SnappApplication() {
    /**
     * The host activity in front, or null; AppAccountsListener recreates or finishes it on logout.
     */
    @JvmField
    var currentActivity: HostActivity? = null

    /**
     * Set once the account is gone, so the next screen starts logged out.
     */
    @JvmField
    var userLoggedOut = false

    /**
     * The router of the root unit while it is attached.
     */
    var rootRouter: BaseRouter<*, *>? = null

    /**
     * The host activities alive now; host activities add themselves when created and remove
     * themselves when destroyed.
     */
    val listDestinations = mutableListOf<HostActivity>()

    /**
     * Asked when the launcher activity goes away: true when the root unit must be detached.
     */
    abstract fun mustDetachRoot(): Boolean

    open fun hasPermission(permission: String?): Boolean =
        permission != null &&
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
