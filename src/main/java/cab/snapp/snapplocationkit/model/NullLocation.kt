package cab.snapp.snapplocationkit.model

import android.location.Location

/**
 * The location handed on when there is no fix: why not ([exception], or a missing permission) and
 * no coordinates.
 */
class NullLocation(
    val exception: Exception? = null,
    val isBecauseOfPermission: Boolean = false,
) : Location("null")
