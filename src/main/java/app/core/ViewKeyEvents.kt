/*
 * Returns an Observable of key events for this View, using DefaultKeyHandled when handled is
 * omitted.
 */
package app.core

import android.view.KeyEvent
import android.view.View
import androidx.annotation.CheckResult
import io.reactivex.Observable

@CheckResult
@JvmOverloads
public fun View.keys(handled: (KeyEvent) -> Boolean = DefaultKeyHandled): Observable<KeyEvent> =
  ViewKeyEventObservable(this, handled)
