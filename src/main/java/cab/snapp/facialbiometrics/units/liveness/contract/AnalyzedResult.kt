package cab.snapp.facialbiometrics.units.liveness.contract

/** Where the scan's result dialog is: not shown, waiting for the result, or showing success. */
enum class AnalyzedResult {
    NONE,
    LOADING,
    SUCCESSFUL,
}
