package cab.snapp.facialbiometrics.units.onBraoding.model

/** Which step the on-boarding page introduces: the selfie snapshot or the live face scan. */
enum class OnBoardingType {
    SNAP_SHOT,
    LIVENESS,
}
