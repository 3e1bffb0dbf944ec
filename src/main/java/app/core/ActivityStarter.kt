package app.core

import android.content.Intent

/** What a router asks of the activity that hosts it. */
interface ActivityStarter {
    fun startActivity(intent: Intent)

    fun startActivityForResult(intent: Intent, requestCode: Int)

    fun finish()

    fun requestPermissions(permissions: Array<String>, requestCode: Int)

    fun shouldShowRequestPermissionRationale(permission: String): Boolean

    fun hasPermission(permission: String): Boolean
}
