package app.core

/**
 * A field of a form (petrol, sign-up): its [id] (the key its value is sent and its error is shown
 * by), the [regex] its value must match (none or empty: any value) and its [error] text.
 */
open class BaseInputState {
    var id: String = ""
    var regex: String? = null
    var error: String? = null

    val key: String
        get() = id
}

/** The text a field holds: typed, a chosen date, or the key of a chosen item. */
val BaseInputState.value: String
    get() = when (this) {
        is TextInputField -> value
        is DateDialogField -> value
        is TextDialogField -> value.key.takeIf { it != "-1" }.orEmpty()
        else -> ""
    }
