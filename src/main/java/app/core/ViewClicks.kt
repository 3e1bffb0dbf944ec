package app.core

import android.view.View
import androidx.annotation.StringRes
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/** This view's clicks, the first of each half second only (so a double tap counts once). */
fun View.debouncedClicks(): Observable<Unit> = clicks().throttleFirst(500, TimeUnit.MILLISECONDS)

/** The string [id] of this view's resources, formatted with [formatArgs]. */
fun View.getString(@StringRes id: Int, vararg formatArgs: Any): String = resources.getString(id, *formatArgs)
