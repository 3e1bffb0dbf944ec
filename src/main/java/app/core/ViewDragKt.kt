package app.core

import android.view.DragEvent
import android.view.View
import androidx.annotation.CheckResult

/**
 * Uses DefaultHandled as the handled predicate.
 */
@CheckResult
fun View.drags(): Observable2<DragEvent> {
    return drags(DefaultHandled)
}

@CheckResult
 fun View.drags(
    handled: (DragEvent) -> Boolean
): Observable2<DragEvent> {
    // Each call creates a new observable bound to this view.
    return DragEventObservable(this, handled)
}
