/*
 * RxJava extensions that expose a view's hover events as an Observable, with an optional predicate
 * deciding which events count as handled.
 */
package app.core

import android.view.MotionEvent
import android.view.View
import androidx.annotation.CheckResult
import io.reactivex.Observable

@CheckResult
fun View.hovers(): Observable<MotionEvent> = hovers(AlwaysTrue)

@CheckResult
fun View.hovers(handled: (MotionEvent) -> Boolean): Observable<MotionEvent> {
    return ViewHoverObservable(this, handled)
}
