package app.core

import android.text.InputType

/** A text field: its [value] as typed (each change goes through [callbackOnTextChange]), at most [maxInputCharacter] long. */
class TextInputField : BaseInputState() {
    var hint: String? = ""
    var value: String = ""
    var inputType: Int = InputType.TYPE_CLASS_TEXT
    var maxInputCharacter: Int = Int.MAX_VALUE
    var callbackOnTextChange: TextChangeCallback? = null
}
