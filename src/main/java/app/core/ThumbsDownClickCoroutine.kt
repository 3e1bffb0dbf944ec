/*
 * Sends negative feedback for the selected subcategory. On success it shows a thanks bar; on a
 * DataLayerError it shows a dislike error; any other failure leaves the state unchanged. If no
 * subcategory or id is selected, it returns without sending anything.
 */
package app.core

import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.support.units.supportSubcategoryDetail.SupportSubcategoryDetailInteractor

internal suspend fun thumbsDownClick(interactor: SupportSubcategoryDetailInteractor) {
    val subcategoryID = interactor.selectedSubcategory.lastValue()?.id?.toInt() ?: return
    val dislikeResult = runCatching {
        interactor.dataProvider.sendFeedback(subcategoryID, false) }
    if (dislikeResult.isSuccess) {
        interactor.state.update(SupportSubcategoryDetailStateReducer.ShowThanksForActionBar)
    }
    dislikeResult.exceptionOrNull()?.let { throwable ->
        (throwable as? DataLayerError)?.let {
            interactor.state.update(SupportSubcategoryDetailStateReducer.DislikeApiError(it))
        }
    }
}
