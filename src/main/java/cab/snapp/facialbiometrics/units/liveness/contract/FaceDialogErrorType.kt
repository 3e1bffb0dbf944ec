package cab.snapp.facialbiometrics.units.liveness.contract

/** Which error dialog the scan shows: none, one that restarts the scan, or one that checks again. */
enum class FaceDialogErrorType {
    NONE,
    RESTART_LIVENESS,
    CHECKING,
}
