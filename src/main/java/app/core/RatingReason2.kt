package app.core

import app.core.GJ1

data class RatingReason2(
    @GJ1("message") val message: String = "",
    @GJ1("code") val code: Int = 0
) {
    /**
     * The printed label is RatingReason, without the 2.
     */
    override fun toString(): String = "RatingReason(message=$message, code=$code)"
}
