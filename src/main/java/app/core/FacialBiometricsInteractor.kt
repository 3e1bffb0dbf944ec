/*
 * Drives the facial biometrics flow by choosing which child screen is attached and how the back
 * key moves between those screens. On attach, it starts observeFacialActions in interactorScope,
 * registers a FacialBiometricsEventCollector on uiState and attaches face onboarding as the first
 * screen. Back presses are resolved by checking the router in a fixed order: liveness, then face
 * snapshot, then onboarding. Outcomes that leave the flow are pushed to the facialBiometricsAction
 * shared flow.
 */
package app.core

import android.os.Bundle
import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey
import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialText
import cab.snapp.facialbiometrics.units.onBraoding.model.OnBoardingType
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FacialBiometricsInteractor : UnitPresenterBase<FacialBiometricsInteractor,
    FacialBiometricsRouter,
    FacialBiometricsInteractor.FacialBiometricsView,
    OnBoardingTypeHolder,
    FacialText,
    FacialKey>() {

    interface FacialBiometricsView : BaseView

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<FacialText, FacialKey>>

    @Inject
    lateinit var facialBiometricsAction: MutableSharedFlow<FacialBiometrics>

    @Inject
    lateinit var facialLocalNavigationAction: MutableSharedFlow<RequestState>

    @Inject
    lateinit var uiState: StateProducer<FacialBiometricsUiArgs, UiState3>

    override val savedInstanceState: Bundle? = null

    override val savedInstanceTag: String = "FacialBiometricsInteractor"

    override fun onAttach(args: Bundle?) {
        super.onAttach(args)
        // This runs in its own coroutine, so onAttach does not wait on it and goes straight on to
        // register the event collector and attach onboarding.
        interactorScope.launch {
            observeFacialActions()
        }
        uiState.collectEvents(FacialBiometricsEventCollector(this))
        router.attachFaceOnBoarding()
    }

    override fun onBackPressed(): Boolean {
        // While liveness is attached, back is consumed and nothing is detached or emitted.
        return if (router.isLivenessAttach()) {
            true
        } else if (router.isFaceSnapShoAttach()) {
            router.detachFaceSnapShot()
            // If the onboarding page is still flagged as showing, leaving the snapshot returns to
            // onboarding; otherwise the whole flow is told to go back.
            if (dataProvider.isShowingOnBoardingPage) {
                router.attachFaceOnBoarding()
            } else {
                sendFacialBiometricsAction(FacialBiometrics.Back)
            }
            true
        } else if (router.isFaceOnBoardingAttach()) {
            when {
                // LIVENESS onboarding swallows back; every other onboarding type detaches itself
                // and emits Back.
                dataProvider.getOnBoardingType() == OnBoardingType.LIVENESS -> {
                    true
                }
                else -> {
                    router.detachFaceOnBoarding()
                    sendFacialBiometricsAction(FacialBiometrics.Back)
                    true
                }
            }
        } else {
            // This is reached only when none of the three child screens is attached.
            super.onBackPressed()
        }
    }

    fun sendFacialBiometricsAction(action: FacialBiometrics) {
        // emit is a suspend call, so each action gets its own coroutine and this method can be
        // called from non-suspend code such as onBackPressed.
        interactorScope.launch { facialBiometricsAction.emit(action) }
    }
}
