package app.core

/**
 * A row of the signup's personal-info form: its [id] (the key its value is sent by), the [hint]
 * shown, the [error] shown when it fails its check, whether it is shown ([visibility]) and needed
 * ([require]).
 */
open class FormItem {
    var id: String = ""
    var hint: String = ""
    var error: String = ""
    var visibility: Boolean = true
    var require: Boolean = true
}
