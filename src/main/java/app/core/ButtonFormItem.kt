package app.core

/** The form's continue button. */
class ButtonFormItem : FormItem() {
    var text: String = ""
}
