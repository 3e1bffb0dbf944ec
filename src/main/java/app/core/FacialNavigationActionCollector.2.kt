/*
 * Turns each RequestState from the facial navigation flow into router attach/detach calls or a
 * Finish or Back action on the shared interactor. Idle and Loading swap between the snapshot and
 * onboarding screens, with Loading first marking the onboarding type as LIVENESS, and Success
 * attaches liveness.
 */
package app.core

import cab.snapp.facialbiometrics.units.onBraoding.model.OnBoardingType

import kotlinx.coroutines.flow.FlowCollector

internal class FacialNavigationActionCollector(private val interactor: FacialBiometricsInteractor) : FlowCollector<RequestState> {

    override suspend fun emit(value: RequestState) {
        when (value) {
            is RequestState.Idle -> {
                interactor.router.detachFaceOnBoarding()
                interactor.router.attachFaceSnapShot()
            }
            is RequestState.Loading -> {
                // The type is set before onboarding is attached, so the data provider already
                // holds LIVENESS when that screen is attached.
                interactor.dataProvider.setOnTypeOnBoardingType(OnBoardingType.LIVENESS)
                interactor.router.detachFaceSnapShot()
                interactor.router.attachFaceOnBoarding()
            }
            is RequestState.Failure -> {
                interactor.sendAction(FacialBiometrics.Finish)
            }
            is RequestState.Empty -> {
                // Unlike Failure, Empty detaches onboarding before finishing.
                interactor.router.detachFaceOnBoarding()
                interactor.sendAction(FacialBiometrics.Finish)
            }
            is RequestState.Success -> {
                interactor.router.attachLiveness()
            }
            is RequestState.Cancelled -> {
                interactor.sendAction(FacialBiometrics.Back)
            }
            // The scan verified the face: the check is over.
            is RequestState.Completed -> {
                interactor.sendAction(FacialBiometrics.Finish)
            }
        }
    }
}
