@file:JvmName("ProfileEditCoroutines")

package app.core

import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.profile.units.documentinfo.api.EditDocumentInfoActions
import cab.snapp.driver.profile.units.edit.api.ProfileEditActions
import cab.snapp.driver.profile.units.personalinfo.api.EditPersonalInfoActions
import cab.snapp.driver.profile.units.vehicleinfo.api.EditVehicleInfoActions
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** Follows the edit pages' actions: each page's back detaches it. */
suspend fun ProfileAttachCoroutine(presenter: ProfileEditPresenter) = coroutineScope {
    launch {
        presenter.editPersonalInformationActions.collect { if (it == EditPersonalInfoActions.NAVIGATE_BACK) presenter.onDetachEditPersonalInfo() }
    }
    launch {
        presenter.editVehicleInformationActions.collect { if (it == EditVehicleInfoActions.NAVIGATE_BACK) presenter.onDetachEditVehicleInfo() }
    }
    launch {
        presenter.editDocumentInformationActions.collect { if (it == EditDocumentInfoActions.NAVIGATE_BACK) presenter.onDetachEditDocumentInfo() }
    }
}

/** Shows the driver's name and photo in the header, following the profile. */
suspend fun ProfileInfoCoroutine(presenter: ProfileEditPresenter) {
    presenter.dataProvider.profile.catch { }.collect { profile ->
        presenter.state.update { it.copy(loadHeaderData = profile.profile?.personalInfo) }
    }
}

/** Fetches the profile once the view is there; a failure shows the error. */
suspend fun PresenterAttachCoroutine(presenter: ProfileEditPresenter) {
    presenter.state.update(ProfileRequested)
    runCatching { presenter.dataProvider.fetchDriverProfile() }
        .onSuccess { presenter.state.update(StateUpdate(13)) }
        .onFailure { presenter.state.update(StateUpdate(15)) }
}

/** Tells the profile unit that editing is finished. */
suspend fun BackButtonClickCoroutine(presenter: ProfileEditPresenter) {
    presenter.profileEditActions.emit(ProfileEditActions.Finished)
}

/** Opens the vehicle page once its change request is fetched. */
suspend fun EditVehicleInfoCoroutine(presenter: ProfileEditPresenter) = OnEditVehicleInfoClickContinuation(presenter)()

/**
 * Opens the documents page once its change request is fetched; with none yet (404) it opens
 * empty, any other failure shows the error.
 */
suspend fun EditDocumentInfoCoroutine(presenter: ProfileEditPresenter) {
    runCatching { presenter.dataProvider.fetchEditDocumentInfo() }
        .onSuccess {
            presenter.router.attachEditDocumentInfo()
            presenter.state.update(StateUpdate(13))
        }.onFailure {
            if (it is DataLayerError && it.errorStatus == 404) {
                presenter.router.attachEditDocumentInfo()
                presenter.state.update(StateUpdate(14))
            } else {
                presenter.state.update(StateUpdate(15))
            }
        }
}
