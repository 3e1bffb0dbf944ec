/*
 * Sends positive feedback for the selected subcategory. On success it opens the feedback-and-help
 * dialog, and on a DataLayerError it stores the error in state. Other failures change nothing.
 */
package app.core

import cab.snapp.driver.network.models.DataLayerError

internal suspend fun SupportSubcategoryDetailInteractor.thumbsUpClick() {
    lastValue(selectedSubcategory)?.id?.toInt()?.let { subCategoryId ->
        runCatching { dataProvider.sendFeedback(subCategoryId, true) }
            .onSuccess {
                state.update { copy(feedbackDialogState = SubcategoryFeedbackAndHelp) }
            }.onFailure {
                if (it is DataLayerError) {
                    state.update { copy(error = it.asDataLayerErrorData()) }
                }
            }
    }
}
