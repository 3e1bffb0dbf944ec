package app.core

import cab.snapp.driver.webview.publics.InAppWebViewActions
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Named

/**
 * What the in-app web view takes from the unit that opens it: the url and title to show, the relay
 * on which it says it closed, and the driver's language.
 */
interface InAppWebViewDependencies {
    @Named("webViewUrl")
    fun urlRelay(): BehaviorRelay<Pair<String, String>>

    fun webviewActions(): PublishRelay<InAppWebViewActions>

    fun localeProvider(): NetworkLocaleProvider
}
