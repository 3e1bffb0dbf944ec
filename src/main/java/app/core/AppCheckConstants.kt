package app.core

object AppCheckConstants {
    /**
     * A token that a debug build may send instead of asking the vendor; none is set, so the
     * vendor's token is always used.
     */
    val APPCHECK_DEBUG_TOKEN: String? = null
}
