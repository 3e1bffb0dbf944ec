package app.core

/** Follows the steps' requests on the face check's step channel for as long as the unit lives. */
suspend fun FacialBiometricsInteractor.observeFacialActions() =
    FacialLocalNavigationCollector(this).collectFacialNavigationLocalAction()

/** Tells the dashboard how the face check ended. */
fun FacialBiometricsInteractor.sendAction(action: FacialBiometrics) = sendFacialBiometricsAction(action)
