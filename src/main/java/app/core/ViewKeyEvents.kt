package app.core

import android.view.KeyEvent
import android.view.View
import androidx.annotation.CheckResult

/**
 * JvmOverloads lets Java callers omit handled, which then defaults to DefaultKeyHandled.
 */
@CheckResult
@JvmOverloads
public fun View.keys(handled: (KeyEvent) -> Boolean = DefaultKeyHandled): Observable2<KeyEvent> =
  ViewKeyEventObservable(this, handled)
