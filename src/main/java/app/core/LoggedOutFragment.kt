/*
 * Drives the logged-out screen through one shared UI state. On attach it sets the Kurdish flag and
 * the click callbacks, listens for locale events, and collects LoggedOutActions to attach or
 * detach the OTP and signup children through the router. Text updates and locale changes are
 * written back into the same state. When otpTimeManager reports time left, the OTP child is
 * attached again as soon as the screen attaches.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.auth.units.loggedout.dehkhoda.AuthDehkhodaKeys
import cab.snapp.driver.auth.units.loggedout.dehkhoda.LoggedOutTexts
import cab.snapp.driver.auth.units.loggedout.publics.LoggedOutActions
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LoggedOutFragment : UnitPresenterBase<LoggedOutFragment, LoggedOutRouter, LoggedOutFragment.LoggedOutView, LoggedOutDataProvider, LoggedOutTexts, AuthDehkhodaKeys>() {
    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var loggedOutActions: MutableSharedFlow<LoggedOutActions>

    @Inject
    lateinit var state: StateProducer<LoggedOutUiState, LocaleEvent>

    @Inject
    lateinit var otpTimeManager: OtpTimeManager

    @Inject
    override lateinit var textProvider: dagger.Lazy<DehkhodaTextResolver<LoggedOutTexts, AuthDehkhodaKeys>>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    override val savedInstanceTag: String = "LoggedOut_TAG"
    override val savedInstanceState: Bundle? = null

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Kurdish is disabled only when a locale list exists and lacks ku-IQ. A null list leaves
        // the flag as it already was in the state.
        val supportedLocales = dataProvider.supportedLocales()
        if (supportedLocales != null) {
            val isKurdishDisabled = !supportedLocales.contains("ku-IQ")
            state.update { it.copy(isKurdishDisabled = isKurdishDisabled) }
        }
        // The view gets these function references as callbacks, so a tap runs the router actions
        // below.
        state.update { it.copy(onMobileNumberClicked = ::mobileNumberClicked, onSignupUrlClicked = ::signupUrlClicks) }
        state.collectEvents { event -> localeChanged(event.locale) }
        // Collection suspends inside presenterScope and keeps going until that scope is cancelled.
        presenterScope.launch {
            loggedOutActions.collect { action ->
                when (action) {
                    LoggedOutActions.LOGIN_CANCELLED -> loginCancelled()
                    LoggedOutActions.WANTS_TO_SIGNUP -> wantsToSignup()
                    LoggedOutActions.SIGN_UP_CANCELLED -> signUpCancelled()
                    LoggedOutActions.SIGN_UP_SUCCESS -> signUpSuccess()
                    else -> Unit
                }
            }
        }
        if (otpTimeManager.hasTime) router.attachOTP()
    }

    override fun onDehkhodaTextNotify(loggedOutTexts: LoggedOutTexts) {
        super.onDehkhodaTextNotify(loggedOutTexts)
        state.update { it.copy(loggedOutTexts = loggedOutTexts) }
    }

    /**
     * locale is an index. The app locale changes only when both resources and activityStarter are
     * available, but the selected index is stored in state in either case.
     */
    private fun localeChanged(locale: Int) {
        val resources = router.interactor.resourceProvider?.resources
        val activityStarter = router.activityStarter
        if (resources != null && activityStarter != null) {
            localeManager.changeAppLocale(locale, resources, LocaleChangeCallback(activityStarter))
        }
        state.update { it.copy(localeSelectedIndex = locale) }
    }

    private fun loginCancelled() {
        router.detachOTP()
    }

    private fun mobileNumberClicked() {
        router.attachOTP()
    }

    private fun signUpCancelled() {
        router.detachSignup()
    }

    /** Signup opens in this screen's own container, so the login screen over it closes. */
    private fun wantsToSignup() {
        router.detachOTP()
        router.attachSignup()
    }

    private fun signUpSuccess() {
        router.detachSignup()
    }

    private fun signupUrlClicks() {
        // The click event is sent even when no signup URL is set. The browser opens only for a
        // non-null URL.
        sendEvent(ClientEvent.Event("ClickOnSignup"))
        val digitalSignupUrl = dataProvider.digitalSignupUrl
        if (digitalSignupUrl != null) {
            router.openBrowser(digitalSignupUrl)
        }
    }

    interface LoggedOutView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer

        override fun onAttach()
        override fun onDetach()
    }
}
