/*
 * Fetches the driver profile and attaches petrol only when approval is explicitly false; a null
 * profile or flag detaches it.
 */
package app.core

class FetchDriverProfileSuspendLambda(private val interactor: ProfileInteractor) {
    suspend operator fun invoke() {
        val profileEntity = interactor.dataProvider.fetchDriverProfile()
        if (profileEntity.profile?.isProfileApproved == false) {
            (interactor.router as ProfileRouter).attachPetrol()
        } else {
            (interactor.router as ProfileRouter).detachPetrol()
        }
    }
}
