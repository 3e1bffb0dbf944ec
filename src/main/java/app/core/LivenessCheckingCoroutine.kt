/*
 * Reads a file id from the data provider, calls onStart, then passes that id's liveness check
 * result to onResult.
 */
package app.core

suspend fun LivenessInteractor.livenessChecking(
    onStart: () -> Unit,
    onResult: (LivenessCheckResult) -> Unit
) {
    val fileId = dataProvider.getFileId()
    onStart()
    onResult(facialAnalysisProcessorCommand.livenessCheckCommend(fileId))
}
