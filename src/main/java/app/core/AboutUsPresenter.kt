/*
 * Drives an about screen: attaching wires webview actions, routes UI events from the state
 * producer to handlers, announces itself on the menu action flow and starts loading the about
 * text. UI changes go only through `state.update`, which both the fetch and the message reset use.
 * Back and close are not handled here but forwarded as NAVIGATE_BACK on the same shared flow. Back
 * presses first close an open terms screen through the router. Detaching runs the base teardown
 * inside a coroutine and then emits DETACHED.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts
import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.webview.publics.InAppWebViewActions
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AboutUsPresenter :
    UnitPresenterBase<AboutUsPresenter, TermsRouter, AboutUsPresenter.AboutUsView, AboutUsInteractor, DehkhodaTexts, DehkhodaKeys>() {

    @Inject
    @field:Named("webViewUrl")
    lateinit var aboutUsTermsUrl: BehaviorRelay<Pair<String, String>>

    @Inject
    lateinit var inAppWebViewActions: PublishRelay<InAppWebViewActions>

    @Inject
    lateinit var aboutUsActions: MutableSharedFlow<MenuUnitsActions>

    @Inject
    lateinit var state: StateProducer<AboutUsUiState, AboutUsEvent>

    override val savedInstanceTag: String get() {
        return "AboutUs_TAG"
    }

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Any webview action, whatever its value, detaches the terms screen, and `bindToLifecycle`
        // ends this subscription with the presenter.
        inAppWebViewActions.compose(bindToLifecycle())
            .subscribe {
                router.detachTermsAndConditions()
            }
        state.collectEvents { event ->
            when (event) {
                is AboutUsEvent.OnTermsClicked -> aboutUsTermsClicks(event.title)
                // Back and close share one path, so they behave the same for listeners of the menu
                // actions.
                AboutUsEvent.OnBackClicked, AboutUsEvent.OnCloseClicked -> backButtonClicks()
                // Clearing `showErrorMessage` once the view reports it shown keeps the same error
                // from being shown twice.
                AboutUsEvent.OnMessageShown -> resetShowMessage()
                else -> Unit
            }
        }
        // The emit and the fetch run in separate coroutines, so a collector that is slow to take
        // ATTACHED does not hold up loading.
        presenterScope.launch { aboutUsActions.emit(MenuUnitsActions.ATTACHED) }
        presenterScope.launch { fetchAboutUs() }
    }

    override val savedInstanceState: Bundle? get() {
        return null
    }

    override fun onBackPressed(): Boolean {
        return when {
            // When the terms screen is open, back closes only that screen and consumes the press;
            // otherwise the base class decides.
            router.checkTermsAndConditionsIsAttached() -> {
                router.detachTermsAndConditions()
                true
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onDetach() {
        interactorScope.launch {
            super@AboutUsPresenter.onDetach()
            aboutUsActions.emit(MenuUnitsActions.DETACHED)
        }
    }

    // Falls back to the external browser when the terms screen can't be attached.
    private fun aboutUsTermsClicks(title: String) {
        // A `BehaviorRelay` replays its latest value to new subscribers, so the URL and title are
        // published before attaching for the terms screen to read.
        aboutUsTermsUrl.accept(Pair(TERMS_URL, title))
        if (!router.attachTermsAndConditions()) {
            router.openBrowser(TERMS_URL)
        }
    }

    private fun backButtonClicks() {
        interactorScope.launch {
            aboutUsActions.emit(MenuUnitsActions.NAVIGATE_BACK)
        }
    }

    private fun resetShowMessage() {
        state.update { it.copy(showErrorMessage = null) }
    }

    // The about text from the server; a failure shows its message in place of the text.
    private suspend fun fetchAboutUs() {
        try {
            val about = dataProvider.getAbout()
            // A null `aboutContent` leaves the context null, and the shimmer is turned off in both
            // the success and error branches.
            state.update { it.copy(showAboutUsContext = about.aboutContent?.convertToArabicNumber(), showShimmer = false) }
        } catch (e: DataLayerError) {
            // Only `DataLayerError` is caught here; any other exception escapes the coroutine.
            state.update { it.copy(showErrorMessage = e.message, showShimmer = false) }
        }
    }

    /**
     * AboutUs view interface.
     */
    interface AboutUsView : BaseView

    companion object {
        private const val TERMS_URL = "http://rideapp.example/terms"
    }
}
