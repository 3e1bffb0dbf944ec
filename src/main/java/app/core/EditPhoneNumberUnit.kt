/*
 * Drives a phone-number change screen by collecting UI events from the state producer and turning
 * each one into a state update or a launched suspend action. A resend validates and converts the
 * entered number, requests a new code and then starts a one-minute countdown. A confirmation sends
 * the OTP code. Data-layer failures are mapped by status to specific error states. On the
 * enter-code screen, back presses are consumed to reset the code error. Resolved texts are copied
 * into the same state.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.phonenumber.api.EditPhoneNumberActions
import cab.snapp.driver.profile.units.phonenumber.arc.ScreenState
import cab.snapp.driver.profile.units.phonenumber.dehkhoda.EditPhoneNumberTexts
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EditPhoneNumberUnit :
    UnitPresenterBase<EditPhoneNumberUnit, ComposableInteractorHolder, EditPhoneNumberUnit.Screen, EditPhoneNumberRouter, EditPhoneNumberTexts, ProfileDehkhodaKeys>() {

    interface Screen : BaseView {
        override val navigatorContainer: NavigatorContainer
        override val composeViewConstructor: ComposeViewConstructor
        override fun onAttach()
        override fun onDetach()
    }

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: dagger.Lazy<DehkhodaTextResolver<EditPhoneNumberTexts, ProfileDehkhodaKeys>>

    @Inject
    lateinit var editPhoneNumberActions: MutableSharedFlow<EditPhoneNumberActions>

    /**
     * The same producer is both the event source and the state holder. Every change goes through
     * update with a transform of DocumentUploaderScreenState.
     */
    @Inject
    lateinit var state: StateProducer<DocumentUploaderScreenState, EditPhoneNumberEvent>

    override val savedInstanceState: Bundle? = null
    override val savedInstanceTag: String = "UserInformationEditPhoneNumber_TAG"

    @SuppressLint("CheckResult")
    override fun onAttach(bundle: Bundle?) {
        super.onAttach(bundle)

        // Events are collected only after super.onAttach has run. Each branch either updates state
        // directly or launches work in presenterScope or interactorScope.
        state.collectEvents { event ->
            when (event) {
                is EditPhoneNumberEvent.ChangeScreenState -> {
                    state.update { it.setScreenState(event.screenState) }
                }

                is EditPhoneNumberEvent.ResendOtp -> {
                    // the local leading "0" is replaced by the +964 country code
                    val phoneNumber =
                        event.phoneNumber.takeIf { it.isPhoneNumberValid() }
                            ?.convertToEnglishNumber()
                            ?.replaceFirst("0", "+964")
                            ?.takeIf { it.isGlobalPhoneNumberValid() }
                    if (phoneNumber != null) {
                        // A DataLayerError is mapped by its status; any other throwable shows the
                        // generic phone-number error. The timer starts only after the resend
                        // returns without throwing.
                        presenterScope.launch(CoroutineExceptionHandler { _, throwable ->
                            if (throwable is DataLayerError) {
                                checkEnterPhoneNumberError(throwable)
                            } else {
                                state.update(DocumentUploaderScreenState::showPhoneNumberError)
                            }
                        }) {
                            this@EditPhoneNumberUnit.resendOtpSuspendAction(phoneNumber)
                            startTimer()
                        }
                    } else {
                        // A null here means one of the checks failed, either local validation or
                        // the global check on the converted form. In that case no request is sent
                        // and only the invalid-number error is shown.
                        state.update(DocumentUploaderScreenState::showInvalidPhoneNumberError)
                    }
                }

                is EditPhoneNumberEvent.ClearPhoneNumber -> {
                    state.update(DocumentUploaderScreenState::clearPhoneNumber)
                }

                is EditPhoneNumberEvent.ConfirmChange -> {
                    // Unlike the resend path, only a DataLayerError is reported here. Any other
                    // throwable leaves the state unchanged.
                    presenterScope.launch(CoroutineExceptionHandler { _, throwable ->
                        (throwable as? DataLayerError)?.let { checkEnterPhoneNumberError(it) }
                    }) { this@EditPhoneNumberUnit.confirmChangePhoneNumber(event.otpCode) }
                }

                is EditPhoneNumberEvent.BackPress -> {
                    // This runs in interactorScope rather than presenterScope. It passes the
                    // screen state as read at the moment the event is handled.
                    interactorScope.launch { this@EditPhoneNumberUnit.editPhoneNumberBackPressAction(getCurrentState()) }
                }

                is EditPhoneNumberEvent.ClearOtpCode -> {
                    state.update { it.setOtpCodeErrorText(null) }
                }

                is EditPhoneNumberEvent.MessageShown -> {
                    state.update { it.setResendOtpSnackText(null) }
                }

                is EditPhoneNumberEvent.DismissMissError -> {
                    state.update { it.setPhoneNumberErrorText(null) }
                }

                is EditPhoneNumberEvent.PhoneNumberEntered -> {
                    // A null number clears the field instead of setting the initial text.
                    event.phoneNumber?.let {
                        state.update { current ->
                            current.setEnteredPhoneNumberInitialText(it)
                        }
                    } ?: run {
                        state.update(DocumentUploaderScreenState::clearPhoneNumber)
                    }
                }
            }
        }
    }

    private fun checkEnterPhoneNumberError(error: DataLayerError) {
        // Statuses 429 and 1429 map to separate errors. Any other status falls back to the generic
        // phone-number error, the same state the resend path shows for non-data-layer throwables.
        when (error.errorStatus) {
            429 -> state.update(DocumentUploaderScreenState::showTooManyRequestsError)
            1429 -> state.update(DocumentUploaderScreenState::showTooManyAttemptsError)
            else -> state.update(DocumentUploaderScreenState::showPhoneNumberError)
        }
    }

    fun getCurrentState(): ScreenState = state.value.currentScreenState

    // 60-second countdown, shown as minutes and seconds
    fun startTimer() {
        // Worked trace: 60 gives minutes 1 and seconds 0, shown immediately before the coroutine
        // starts. After the first one-second delay, 59 gives 0 and 59. After 60 ticks the timer
        // shows 0 and 0 and the loop ends.
        var remainingSeconds = 60
        var seconds = remainingSeconds % 60
        var minutes = remainingSeconds / 60
        state.update { it.setTimer(minutes, seconds) }
        presenterScope.launch {
            while (remainingSeconds > 0) {
                delay(1000)
                remainingSeconds--
                seconds = remainingSeconds % 60
                minutes = remainingSeconds / 60
                state.update { it.setTimer(minutes, seconds) }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Only the OTP error text is reset here and the screen state itself is left as is. Every
        // other screen defers to the base implementation.
        if (state.value.currentScreenState == ScreenState.ENTER_CODE) {
            state.update(DocumentUploaderScreenState::resetOtpCodeErrorText)
            return true
        } else {
            return super.onBackPressed()
        }
    }

    /**
     * Base handling runs first. The resolved texts are then stored in state so the screen can
     * render them.
     */
    override fun onDehkhodaTextNotify(texts: EditPhoneNumberTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update { it.setEditPhoneNumberTexts(texts) }
    }
}
