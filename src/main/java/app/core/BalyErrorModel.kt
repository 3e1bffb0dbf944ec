package app.core

/** An error answer of the driver API: the message of its data and the status of its envelope. */
data class BalyErrorModel(val message: String? = null) {
    var status: Int? = null
}
