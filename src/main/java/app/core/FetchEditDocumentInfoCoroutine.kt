/*
 * Hides the tooltip and suspends until the edit info is fetched. It then shows loading and passes
 * the result to the interactor's form setter, in that order.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.EditDocumentInfoEntity
import cab.snapp.driver.profile.units.documentuploader.DocumentUploaderInteractor

private class FetchEditDocumentInfoCoroutine(
    private val interactor: DocumentUploaderInteractor
) {
    suspend operator fun invoke() {
        interactor.state.update(HideTooltipAction)
        val editDocumentInfoEntity: EditDocumentInfoEntity =
            interactor.dataProvider.fetchEditDocumentInfo()

        interactor.state.update(ShowLoadingAction)
        interactor.setDocumentInformationForm(editDocumentInfoEntity)
    }
}
