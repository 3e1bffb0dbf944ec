package app.core

import cab.snapp.driver.auth.R
import cab.snapp.driver.auth.units.carinfo.api.CarInfoActions
import cab.snapp.driver.auth.units.certificateinfo.api.CertificateInfoActions
import cab.snapp.driver.auth.units.confirm.api.SignupConfirmActions
import cab.snapp.driver.auth.units.loggedout.publics.LoggedOutActions
import cab.snapp.driver.auth.units.personalinfo.api.PersonalInfoActions
import cab.snapp.driver.network.models.DataLayerError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

// The signup unit's work outside its interactor: the steps it opens one after another, the
// promoter config it needs first, the request it sends at the end.

/** A promoter config that came with cities replaces the list read from the app's asset. */
internal suspend fun observeCities(interactor: SignupInteractor) {
    interactor.dataProvider.signupRepository.promoterConfigFlow.filterNotNull().collect { config ->
        config.cities?.takeIf { it.isNotEmpty() }?.let { interactor.dataProvider.addCitiesToSignupRepository(DialogItem.from(it)) }
    }
}

/** The confirm step sends the request or goes back. */
internal suspend fun observeSubmitState(interactor: SignupInteractor) {
    interactor.confirmActions.collect { action ->
        when (action) {
            SignupConfirmActions.Submit -> interactor.dataProvider.signupRepository.signupSignals.emit(SignupRepository.INFORMATION_CONFIRMED)
            SignupConfirmActions.NavigateBack -> (interactor.router as SignupRouter).detachConfirmUnit()
        }
    }
}

/** The personal-info step, which the intro's button opens: saved goes on to the address, else back. */
internal suspend fun observeIntroButton(interactor: SignupInteractor) {
    interactor.personalInfoActions.collect { action ->
        when (action) {
            PersonalInfoActions.SHOULD_SEND_API -> interactor.router.attachAddressInfoUnit()
            PersonalInfoActions.NAVIGATION_BACK, PersonalInfoActions.SHOULD_DISMISS -> interactor.router.detachPersonalInfoUnit()
        }
    }
}

/** The certificate step's way back. */
internal suspend fun observeErrors(interactor: SignupInteractor) {
    interactor.certificateInfoActions.collect { action ->
        if (action == CertificateInfoActions.NAVIGATION_BACK) interactor.router.detachCertificateInfoUnit()
    }
}

/** A login while the signup is open (from the login screen's restore) closes the signup. */
internal suspend fun observeLoggingOut(interactor: SignupInteractor) {
    interactor.loggedOutActions.collect { action ->
        if (action == LoggedOutActions.LOGIN_SUCCEED) interactor.router.detachAllSteps()
    }
}

/** The car-info step (its fields are kept, the certificate step opens, or back) and the saved certificate step. */
internal suspend fun observeSignupSteps(interactor: SignupInteractor) {
    interactor.interactorScope.launch {
        interactor.carInfoActions.collect { action ->
            when (action) {
                is CarInfoActions.ContinueClicked -> {
                    interactor.dataProvider.addSignupCarInfo(ArrayList(action.formDataList.filterIsInstance<BaseInputState>()))
                    interactor.router.attachCertificateInfoUnit()
                }
                CarInfoActions.NavigateBack -> interactor.router.detachCarInfoUnit()
            }
        }
    }
    interactor.dataProvider.getSignupSignals().collect { signal ->
        if (signal == SignupRepository.CERTIFICATE_INFO_ADDED) interactor.router.attachConfirmUnit()
    }
}

/** Sends the request each time the confirm step submits; the answer's message shows on the completion page. */
internal suspend fun submitSignupData(interactor: SignupInteractor) {
    interactor.dataProvider.getSignupSignals().collect { signal ->
        if (signal != SignupRepository.INFORMATION_CONFIRMED) return@collect
        val answer = try {
            interactor.dataProvider.postSignupData()
        } catch (e: Exception) {
            PostSignupErrorHandler(interactor).handleException(interactor.interactorScope.coroutineContext, e)
            return@collect
        }
        val message = (answer as? Map<*, *>)?.get("message") as? String
        interactor.router.detachAllSteps()
        interactor.showSubmitSuccessfulMessage(message ?: interactor.resourceProvider?.loadString(R.string.signup_complete_message).orEmpty())
    }
}

/** Fetches the promoter config, then opens the personal-info step; the intro's button waits meanwhile. */
internal suspend fun fetchPromoterConfig(interactor: SignupInteractor) {
    interactor.state.update { it.copy(showSignupIntroButtonLoading = true) }
    interactor.dataProvider.fetchSignupConfig()
    interactor.state.update { it.copy(showSignupIntroButtonLoading = false) }
    interactor.router.attachPersonalInfoUnit()
}

/** Closing the intro leaves the signup. */
internal suspend fun closeSignup(interactor: SignupInteractor) {
    interactor.loggedOutActions.emit(LoggedOutActions.SIGN_UP_CANCELLED)
}

/** The completion page's button: the signup is done. */
internal suspend fun finishSignup(interactor: SignupInteractor) {
    interactor.loggedOutActions.emit(LoggedOutActions.SIGN_UP_SUCCESS)
}

/** The promoter config could not be fetched: the intro's button stops waiting and the error shows. */
class PromoterConfigErrorHandler(private val interactor: SignupInteractor) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        interactor.state.update { it.copy(showSignupIntroButtonLoading = false, showErrorOfGettingSignUpConfig = true) }
    }
}

/** The request was refused or not answered: the server's message (or a general one) shows. */
class PostSignupErrorHandler(private val interactor: SignupInteractor) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = DataLayerError.fromNetworkThrowable(exception)
        val message = error.message?.takeIf { error.errorStatus != DataLayerError.NO_CONNECTION && it.isNotBlank() }
            ?: interactor.resourceProvider?.loadString(R.string.signup_server_connection_failed).orEmpty()
        interactor.state.update { it.copy(showSubmitErrorMessage = message) }
    }
}

/** Collects the address step's actions (see AddressInfoActionsCollector). */
internal suspend fun kotlinx.coroutines.CoroutineScope.ObserveAddressInfoActionsSuspend(interactor: SignupInteractor) =
    observeAddressInfoActions(interactor)
