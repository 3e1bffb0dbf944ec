package app.core

/** One choice of a signup form's drop-down: its id (sent) and its text (shown). */
data class SelectOption(val id: String, val value: String) {
    constructor(id: Int, value: String) : this(id.toString(), value)
}
