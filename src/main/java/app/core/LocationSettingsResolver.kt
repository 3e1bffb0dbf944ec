package app.core

import android.app.Activity
import com.google.android.gms.common.api.ResolvableApiException

object LocationSettingsResolver {
    /**
     * Shows the system dialog that resolves a failed location-settings check; requestCode comes
     * back in the activity's onActivityResult. Exceptions that carry no resolution are ignored.
     */
    fun startResolutionForResult(activity: Activity, exception: Exception, requestCode: Int) {
        (exception as? ResolvableApiException)?.startResolutionForResult(activity, requestCode)
    }
}
