/*
 * Turns a clicked banner into a support subcategory, publishes it as the selected one, then opens
 * the subcategory detail screen.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory

suspend fun BannerClickedContinuation(
    interactor: SupportInteractor,
    banner: Banner?
) {

        // Every field is read with a safe call, so a null banner emits a subcategory with all
        // fields null.
        interactor.selectedSupportSubcategorySubject.emit(

            SupportSubcategory(
                id = banner?.id,
                title = banner?.title,
                type = banner?.type,
                relation = banner?.relation,
                isFrequent = banner?.isFrequent,
                isNew = banner?.isNew,
                iconUrl = banner?.iconUrl,
                weight = banner?.weight
            )
        )
        interactor.router.attachSupportSubcategoryDetail()

}
