/*
 * Rejects the destination change through dataProvider, then hides its dialog.
 */
package app.core

internal suspend fun InRideInteractor.RejectChangeDestinationJob() {
    dataProvider.rejectChangeDestination()
    this.state.update { it.copy(showChangeDestinationDialog = false) }
}
