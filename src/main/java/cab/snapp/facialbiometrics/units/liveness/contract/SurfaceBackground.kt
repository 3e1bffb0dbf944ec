package cab.snapp.facialbiometrics.units.liveness.contract

/** The scan screen's background around the camera: the bright preview colour or dark. */
enum class SurfaceBackground {
    BRIGHT,
    DARK,
}
