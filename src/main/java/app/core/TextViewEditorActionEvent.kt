/*
 * Bundles a TextView editor action's view, action id and optional key event into one value.
 */
package app.core

import android.view.KeyEvent
import android.widget.TextView

data class TextViewEditorActionEvent(val view: TextView, val actionId: Int, val keyEvent: KeyEvent?)
