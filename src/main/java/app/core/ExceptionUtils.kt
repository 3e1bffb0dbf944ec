package app.core

import com.google.android.gms.common.api.ResolvableApiException

/** Checks on the errors the location services give. */
object ExceptionUtils {
    /** True when the driver can fix the error from a system dialog (e.g. turning location on). */
    fun isExceptionResolvable(exception: Exception): Boolean = exception is ResolvableApiException
}
