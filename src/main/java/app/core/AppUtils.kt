package app.core

import android.app.PendingIntent
import android.os.Build

object AppUtils {
    /**
     * From API 31 a PendingIntent must say whether it is mutable: the flags are marked immutable
     * there and left as they are below it.
     */
    @JvmStatic
    fun getPendingIntentFlagForApiCodeS(flags: Int): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags or PendingIntent.FLAG_IMMUTABLE else flags
}
