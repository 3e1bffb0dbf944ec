/*
 * Picks one fixed transform by an integer id and applies it to an untyped input. Most branches
 * copy a UI state data class with a few fields replaced and the rest kept. Other branches test a
 * list, take its first element, or build objects from a config store. The only state is the id, so
 * one instance always runs the same branch.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.callCenterNumber.CallCenterNumberEntity
import cab.snapp.facialbiometrics.units.liveness.contract.AnalyzedResult
import cab.snapp.facialbiometrics.units.liveness.contract.FaceDialogErrorType

/**
 * Groups several small single-argument transforms; [id] selects which one [invoke] runs.
 */
class StateUpdater3(
    private val id: Int,
) : (Any?) -> Any? {

    /**
     * Each branch casts the input without checking it, so a value of the wrong type throws
     * ClassCastException instead of falling through to another branch.
     */
    override fun invoke(input: Any?): Any? {
        when (this.id) {
            0 -> return (input as RideUiState).copy(waitingPaxPanelVisibility = true)

            1 -> return (input as RideUiState).copy(changeDestinationLoading = false)

            2 -> return (input as RideUiState).copy(
                changeDestinationLoading = false,
                showRatingLoading = false
            )

            3 -> return (input as RideUiState).copy(
                waitingPaxPanelVisibility = false,
                isRightPanelVisible = true,
                isShareDisposablePanelEnabled = true
            )

            // Ids 4 and 7 behave the same, and so do 5 and 8. Calling first() on an empty list
            // throws NoSuchElementException, so the matching isNotEmpty branch can act as a guard
            // before it.
            4 -> return (input as List<*>).isNotEmpty()
            5 -> return (input as List<*>).first()
            6 -> return (input as CancelRideUiState).copy(
                snappStarPlusScoreRequirementText = null
            )

            7 -> return (input as List<*>).isNotEmpty()
            8 -> return (input as List<*>).first()
            9 -> return CallCenterNumberEntity(input as ConfigStoreApi)
            10 -> {
                val configStore = input as ConfigStoreApi
                // The same config store is passed as both the first and the third argument.
                return ConfigStoreMapping.mapConfigStore(configStore, "it", configStore)
            }
            11 -> return (input as IncentiveUiState).copy(
                incentivesState = IncentiveTimerState.Idle
            )

            12 -> return (input as IncentiveTimerUiState).copy(
                incentivesState = IncentiveTimerState.Idle
            )

            13 -> return (input as LivenessUiState).copy(analyzedResult = AnalyzedResult.NONE)

            14 -> return (input as LivenessUiState).copy(
                analyzedResult = AnalyzedResult.SUCCESSFUL,
                showFaceDialogErrorMessages = FaceDialogErrorType.NONE,
                showRetryDialog = false
            )

            // Ids 15 and 28 return the same copy, so either id only turns on showRetryDialog.
            15 -> return (input as LivenessUiState).copy(showRetryDialog = true)
            16 -> return (input as LivenessUiState).copy(showTechProblemScreen = true)
            17 -> return (input as LivenessUiState).copy(showCamera = true, showTextPrepreing = false)
            18 -> return (input as LivenessUiState).copy(feedbackFace = null)
            19 -> return (input as LivenessUiState).copy(
                showTechProblemScreen = true,
                showFaceDialogErrorMessages = FaceDialogErrorType.NONE,
                showRetryDialog = false
            )

            // Id 20 matches id 16, and both only set showTechProblemScreen.
            20 -> return (input as LivenessUiState).copy(showTechProblemScreen = true)
            21 -> return (input as LivenessUiState).copy(
                showFaceDialogErrorMessages = FaceDialogErrorType.CHECKING,
                showRetryDialog = false
            )

            22 -> return (input as LivenessUiState).copy(analyzedResult = AnalyzedResult.LOADING)
            23 -> return (input as LivenessUiState).copy(showFaceDialogErrorMessages = FaceDialogErrorType.CHECKING)
            24 -> return (input as LivenessUiState).copy(showManalCheckPage = true)
            25 -> return (input as LivenessUiState).copy(analyzedResult = AnalyzedResult.SUCCESSFUL)
            26 -> return (input as LivenessUiState).copy(
                showFaceDialogErrorMessages = FaceDialogErrorType.RESTART_LIVENESS,
                showRetryDialog = false
            )

            // Resets the analysis to NONE and shows the preparing text again. For example, a state
            // left at SUCCESSFUL comes back as NONE.
            27 -> return (input as LivenessUiState).copy(analyzedResult = AnalyzedResult.NONE, showTextPrepreing = true)
            // Any id outside 0 to 28, negative ones included, lands in else and needs a
            // LivenessUiState.
            28 -> return (input as LivenessUiState).copy(showRetryDialog = true)
            else -> return (input as LivenessUiState).copy(
                showFaceDialogErrorMessages = FaceDialogErrorType.NONE,
                showRetryDialog = false
            )
        }
    }
}
