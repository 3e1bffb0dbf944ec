package app.core

/** A form's button. */
class ButtonField : BaseInputState() {
    var text: String? = ""
    var click: () -> Unit = {}
}
