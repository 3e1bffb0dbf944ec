package app.core

import cab.snapp.facialbiometrics.units.onBraoding.model.OnBoardingType

import kotlinx.coroutines.flow.FlowCollector

internal class FacialNavigationActionCollector(private val interactor: FacialBiometricsInteractor) : FlowCollector<RequestState> {

    override suspend fun emit(value: RequestState) {
        when (value) {
            RequestState.Idle -> {
                // Onboarding is detached before the snapshot is attached, so the two are never
                // attached together.
                interactor.router.detachFaceOnBoarding()
                interactor.router.attachFaceSnapShot()
            }
            RequestState.Loading -> {
                // The type is set before attaching onboarding so the onboarding screen reads
                // LIVENESS.
                interactor.dataProvider.setOnTypeOnBoardingType(OnBoardingType.LIVENESS)
                interactor.router.detachFaceSnapShot()
                interactor.router.attachFaceOnBoarding()
            }
            RequestState.Failure -> {
                interactor.sendAction(FacialBiometrics.Finish)
            }
            RequestState.Empty -> {
                // Onboarding is detached before finishing.
                interactor.router.detachFaceOnBoarding()
                interactor.sendAction(FacialBiometrics.Finish)
            }
            RequestState.Success -> {
                interactor.router.attachLiveness()
            }
            RequestState.Cancelled -> {
                interactor.sendAction(FacialBiometrics.Back)
            }
        }
    }
}
