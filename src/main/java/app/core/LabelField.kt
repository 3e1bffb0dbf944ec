package app.core

/** A text of a form; a [clickable] one opens the form's help. */
class LabelField : BaseInputState() {
    var text: String? = ""
    var clickable: Boolean = false
}
