package app.core

import android.widget.TextView
import androidx.annotation.CheckResult
import io.reactivex.Observable

/**
 * Perform an action when an editor action is clicked:
 * ```
 * textView.editorActions { actionId ->
 *     when (actionId) {
 *         EditorInfo.IME_ACTION_DONE -> {
 *              performAction()
 *              true
 *         }
 *         else -> false
 *     }
 * }
 * ```
 */
@CheckResult
@JvmOverloads
fun TextView.editorActions(
    handled: (actionId: Int) -> Boolean = EditorActionDefaultHandler
): Observable<Int> = EditorActionObservable(this, handled)
