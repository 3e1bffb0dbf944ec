package app.core

/** The options the dashboard opens partner pages with (see WebViewLauncher.Builder). */
object WebViewUrlOptions {
    /** Links on these schemes stay in the web view; others (tel:, mailto:, intent:) open outside. */
    val internalUrlOptions: ArrayList<String> = arrayListOf("http", "https")

    /** The driver's token as the page's "token" query parameter. */
    fun queryParamOptions(userToken: String): HashMap<String, String> = hashMapOf("token" to userToken)
}
