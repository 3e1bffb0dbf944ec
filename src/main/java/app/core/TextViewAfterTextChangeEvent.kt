/*
 * Pairs a TextView with an Editable that may be null, compared by value.
 */
package app.core

import android.text.Editable
import android.widget.TextView

data class TextViewAfterTextChangeEvent(val view: TextView, val editable: Editable?)
