package app.core

import android.app.ForegroundServiceStartNotAllowedException
import android.os.Build
import androidx.annotation.RequiresApi

object ForegroundServiceErrors {
    /** True when the system refused to make the service foreground from the background (API 31+). */
    @RequiresApi(Build.VERSION_CODES.S)
    fun isStartNotAllowed(e: Throwable): Boolean = e is ForegroundServiceStartNotAllowedException
}
