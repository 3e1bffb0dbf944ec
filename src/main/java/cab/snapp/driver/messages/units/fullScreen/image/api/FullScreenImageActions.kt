package cab.snapp.driver.messages.units.fullScreen.image.api

/** What the full-screen picture tells the message detail that opened it. */
enum class FullScreenImageActions {
    NAVIGATION_BACK,
}
