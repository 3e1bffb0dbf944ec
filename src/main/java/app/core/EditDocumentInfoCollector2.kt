/*
 * Invoking suspends while every editDocumentInfo value from the presenter's data provider, cast to
 * DocumentDataProvider, is passed to setDocumentInformationForm.
 */
package app.core

import cab.snapp.driver.profile.units.documentuploader.DocumentUploaderPresenter2

class EditDocumentInfoCollector2(
    private val interactor: DocumentUploaderPresenter2,
) {
    suspend operator fun invoke() {
        (interactor.dataProvider as DocumentDataProvider).editDocumentInfo.collect { uiStatesData ->
            interactor.setDocumentInformationForm(uiStatesData)
        }
    }
}
