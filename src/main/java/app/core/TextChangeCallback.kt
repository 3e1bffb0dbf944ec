package app.core

/**
 * Keeps a text field's value as it is typed: kind 0 as typed, the number fields (1, 2) in ASCII
 * digits; never longer than the field allows.
 */
class TextChangeCallback(private val textInputField: TextInputField, private val type: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        val value = if (type == 0) text else text.convertToEnglishNumber()
        textInputField.value = value.take(textInputField.maxInputCharacter)
    }
}
