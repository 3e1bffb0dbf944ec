package app.core

/** App links the call unit opens. */
object Deeplinks {
    const val login = "balydriver://open/login"
}
