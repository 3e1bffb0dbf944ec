/*
 * Shows loading, verifies the face image at the chosen path, stores that path, then clears
 * loading.
 */
package app.core

private suspend fun SnapShotPresenter.verifyFaceImageCoroutine(selectedPath : String) {
    uiState.update { setLoading(true) }
    executeVerifyCommend(selectedPath)

    dataProvider.faceImagePath = selectedPath
    uiState.update { setLoading(false) }
}
