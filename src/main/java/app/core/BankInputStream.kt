package app.core

/**
 * A listener of refreshed access tokens; onToken gets each token and this stream.
 */
class BankInputStream(private val onToken: (String?, BankInputStream) -> Unit) {
    fun onRefreshed(accessToken: String?) = onToken(accessToken, this)
}
