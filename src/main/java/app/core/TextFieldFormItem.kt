package app.core

import android.text.InputType

/**
 * A text row: its value as typed ([submitValue]), which must match [regex] as a whole when it is
 * needed or filled (the default takes any non-empty text); [inputType] 2 is a number field.
 */
class TextFieldFormItem : FormItem() {
    var regex: String = ".+"
    var inputType: Int = InputType.TYPE_CLASS_TEXT
    var maxInputCharacter: Int = Int.MAX_VALUE
    var submitValue: String = ""
}
