package app.core

import android.os.Bundle
import cab.snapp.driver.webview.publics.InAppWebViewActions
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject
import javax.inject.Named

/**
 * The in-app web view: shows the url and title its parent put in the url relay, in the driver's
 * language; back (its own or the screen's) tells the parent it closed.
 */
class WebViewInteractor : BaseInteractor<WebViewInteractor, InAppWebViewRouter, WebViewInteractor.Presenter, WebViewDataProvider>() {
    @Inject
    @field:Named("webViewUrl")
    lateinit var urlRelay: BehaviorRelay<Pair<String, String>>

    @Inject
    lateinit var inAppWebViewActions: PublishRelay<InAppWebViewActions>

    @Inject
    lateinit var networkLocaleProvider: NetworkLocaleProvider

    @Inject
    lateinit var state: StateProducer<SelectionState, StateEffect>

    override val savedInstanceTag: String get() = "InAppWebView_TAG"

    override val savedInstanceState: Bundle? get() = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        val language = networkLocaleProvider.provide()
        urlRelay.value?.let { (url, title) -> state.update { it.copy(title = title, url = url, language = language) } }
        state.collectEvents { effect ->
            when (effect) {
                StateEffect.Back -> close()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        close()
        return true
    }

    private fun close() {
        inAppWebViewActions.accept(InAppWebViewActions.DETACHED)
    }

    interface Presenter : BaseView
}
