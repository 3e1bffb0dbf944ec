/*
 * Runs the signup screen's logic. onAttach connects event collection to the shared state, starts
 * posting signup data and loads the city list from a bundled JSON asset into the data provider. It
 * then starts one coroutine per observer in interactorScope. UI handlers either update
 * SignupUiState through state.update or launch suspend helpers that receive this interactor.
 */
package app.core

import android.annotation.SuppressLint
import android.content.res.AssetManager
import android.os.Bundle
import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts
import cab.snapp.driver.auth.units.addressinfo.api.AddressInfoActions
import cab.snapp.driver.auth.units.carinfo.api.CarInfoActions
import cab.snapp.driver.auth.units.certificateinfo.api.CertificateInfoActions
import cab.snapp.driver.auth.units.confirm.api.SignupConfirmActions
import cab.snapp.driver.auth.units.loggedout.publics.LoggedOutActions
import cab.snapp.driver.auth.units.personalinfo.api.PersonalInfoActions
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import com.google.gson.Gson
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SignupInteractor :
    UnitPresenterBase<SignupInteractor, SignupRouter, SignupInteractor.SignupView, SignupDataProvider, DehkhodaTexts, DehkhodaKeys>() {

    @Inject
    lateinit var state: StateProducer<SignupUiState, SignupIntroEvent>

    @Inject
    lateinit var personalInfoActions: MutableSharedFlow<PersonalInfoActions>

    @Inject
    lateinit var addressInfoActions: MutableSharedFlow<AddressInfoActions>

    @Inject
    lateinit var carInfoActions: MutableSharedFlow<CarInfoActions>

    @Inject
    lateinit var certificateInfoActions: MutableSharedFlow<CertificateInfoActions>

    @Inject
    lateinit var confirmActions: MutableSharedFlow<SignupConfirmActions>

    @Inject
    lateinit var loggedOutActions: MutableSharedFlow<LoggedOutActions>

    @Inject
    lateinit var gson: Gson

    /**
     * No bundle is ever saved or restored for this unit, and the tag is a fixed string.
     */
    override val savedInstanceState: Bundle? get() = null
    override val savedInstanceTag: String get() = "Signup_TAG"

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstance: Bundle?) {
        super.onAttach(savedInstance)

        state.collectEvents(SignupEventCollector(this))

        postSignupData()

        // Declared outside the try block so the catch block can close the stream.
        var inputStream: InputStream? = null
        var jsonCities: List<DialogItem>? = null
        try {
            // If serviceProvider is null or the service is not an AssetManager, the stream stays
            // null and the city list ends up empty.
            inputStream = (serviceProvider?.getSystemService("asset_manager_service") as? AssetManager)?.open("export_cities.json")
            inputStream?.let {
                // Reads the asset into a buffer sized by available() and decodes it as UTF-8
                // before Gson maps it to SignupCitiesModel.
                val jsonBytes = ByteArray(it.available())
                it.read(jsonBytes)
                it.close()
                val json = String(jsonBytes, charset("UTF-8"))
                jsonCities = gson.fromJson(json, SignupCitiesModel::class.java)?.cities
            }
        }
        catch (e : Exception) {
            // Any failure while opening, reading or parsing is logged as a non-fatal error, and
            // jsonCities stays null.
            providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, e)
            inputStream?.close()
        }

        // The repository always receives a list, which is empty when loading failed.
        dataProvider.addCitiesToSignupRepository(jsonCities ?: emptyList())

        // Each observer runs in its own coroutine, so all of them collect at the same time until
        // interactorScope ends.
        interactorScope.launch { observeCities(this@SignupInteractor) }
        interactorScope.launch { observeSubmitState(this@SignupInteractor) }
        interactorScope.launch { observeIntroButton(this@SignupInteractor) }
        interactorScope.launch { observeErrors(this@SignupInteractor) }
        interactorScope.launch { ObserveAddressInfoActionsSuspend(this@SignupInteractor) }
        interactorScope.launch { observeLoggingOut(this@SignupInteractor) }
        interactorScope.launch { observeSignupSteps(this@SignupInteractor) }
    }

    internal fun messageShown() {
        // Resets both error fields so the state no longer asks for an error message.
        state.update { it.copy(showErrorOfGettingSignUpConfig = false, showSubmitErrorMessage = null) }
    }

    internal fun onCloseButton() {
        interactorScope.launch { closeSignup(this@SignupInteractor) }
    }

    internal fun onSignupButtonClick() {
        // The promoter config has to be loaded before the personal info step can open
        if (dataProvider.signupRepository.promoterConfig == null) {
            // Failures while fetching the config go to PromoterConfigErrorHandler, and this branch
            // does not attach the personal info unit.
            interactorScope.launch(PromoterConfigErrorHandler(this)) {
                fetchPromoterConfig(this@SignupInteractor)
            }
        } else {
            router.attachPersonalInfoUnit()
        }
    }

    private fun postSignupData() {
        // Errors from submitSignupData are handled by PostSignupErrorHandler, which is passed as
        // coroutine context.
        interactorScope.launch(PostSignupErrorHandler(this)) {
            submitSignupData(this@SignupInteractor)
        }
    }

    internal fun showSubmitSuccessfulMessage(message: String) {
        // Sets the completion flag and the QR code message in one update, so the view receives
        // both together.
        state.update { it.copy(showCompleteSignupView = true, qrCodeImageMessage = message) }
    }

    internal fun signupDone() {
        interactorScope.launch { finishSignup(this@SignupInteractor) }
    }

    /**
     * Redeclares the BaseView members without adding any.
     */
    interface SignupView : BaseView {
        override fun onAttach()
        override fun onDetach()
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer
    }
}
