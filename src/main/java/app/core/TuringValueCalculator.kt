package app.core

import android.content.pm.PackageManager
import java.util.UUID

/**
 * The value of the Turing report for the config's [turing] round: a name-based UUID of the driver's
 * token, the round and the apps installed on the device; none without a token.
 */
class TuringValueCalculator(private val authToken: String, private val packageManager: PackageManager) {
    fun getTuringValue(turing: Long): String? {
        if (authToken.isEmpty()) return null
        val packages = packageManager.getInstalledPackages(0).map { it.packageName }.sorted()
        return UUID.nameUUIDFromBytes("$authToken:$turing:${packages.joinToString(",")}".toByteArray()).toString()
    }
}
