package app.core

import android.view.View
import androidx.annotation.CheckResult
import kotlin.Unit

/**
 * Observable that emits for each long click on this [View].
 *
 * @param handled passed on to the observable together with the view.
 */
@CheckResult
@JvmOverloads
fun View.longClicks(handled: () -> Boolean = DefaultHandled): Observable<Unit> =
    ViewLongClickObservable(this, handled)
