package cab.snapp.driver.webview.publics

/** What the in-app web view tells the unit that opened it. */
enum class InAppWebViewActions {
    DETACHED,
}
