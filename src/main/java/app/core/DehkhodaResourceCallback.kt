package app.core

/** Told each time a provider's texts were loaded. */
fun interface DehkhodaResourceCallback {
    fun onResourceNotify()
}
