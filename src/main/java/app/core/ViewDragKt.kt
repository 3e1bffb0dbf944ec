/*
 * RxJava drag-event extensions for View: the no-argument form passes DefaultHandled, and both
 * forms return a DragEventObservable over the view.
 */
package app.core

import android.view.DragEvent
import android.view.View
import androidx.annotation.CheckResult
import io.reactivex.Observable

@CheckResult
fun View.drags(): Observable<DragEvent> {
    return drags(DefaultHandled)
}

@CheckResult
 fun View.drags(
    handled: (DragEvent) -> Boolean
): Observable<DragEvent> {
    return DragEventObservable(this, handled)
}
