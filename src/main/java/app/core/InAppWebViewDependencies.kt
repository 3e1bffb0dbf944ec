package app.core

import cab.snapp.driver.webview.publics.InAppWebViewActions
import javax.inject.Named

/**
 * What the in-app web view takes from the unit that opens it: the url and title to show, the relay
 * on which it says it closed, and the driver's language.
 */
interface InAppWebViewDependencies {
    @Named("webViewUrl")
    fun urlRelay(): ValueSubject<Pair<String, String>>

    fun webviewActions(): ActionRelay<InAppWebViewActions>

    fun localeProvider(): NetworkLocaleProvider
}
