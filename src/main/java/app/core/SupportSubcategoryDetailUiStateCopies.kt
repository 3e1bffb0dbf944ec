package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.support.units.supportSubcategoryDetail.textResource.SupportSubcategoryDetailTextResource

// The detail's interactor writes its state under other names than its view reads; these copies
// write the view's fields.

/** Subcategory types: how the driver goes on from the answer. */
private const val TYPE_TICKETING = 1
private const val TYPE_CALL_SUPPORT = 2

fun SupportSubcategoryDetailUiState.copy(subcategory: SupportSubcategory) = copy(
    subcategoryTitleFetched = subcategory.title,
    subcategoryContentFetched = subcategory.content,
    setTypeToTicketing = subcategory.type == TYPE_TICKETING,
    setTypeToCallSupport = subcategory.type == TYPE_CALL_SUPPORT,
    setTypeToNothing = subcategory.type != TYPE_TICKETING && subcategory.type != TYPE_CALL_SUPPORT,
)

fun SupportSubcategoryDetailUiState.copy(isThumbsUpSelected: Boolean, isThumbsDownSelected: Boolean) = copy(
    feedbackUseful = isThumbsUpSelected,
    feedbackUseless = isThumbsDownSelected,
    feedbackUndefined = !isThumbsUpSelected && !isThumbsDownSelected,
)

fun SupportSubcategoryDetailUiState.copy(toastMessage: String?) = copy(showError = toastMessage)

fun SupportSubcategoryDetailUiState.copy(error: DataLayerError) = copy(showError = error.message)

/** A failure without a message of its own shows the screen's error text. */
fun SupportSubcategoryDetailUiState.copy(hasError: Boolean) =
    if (hasError) copy(showError = showError ?: supportSubcategoryDetailTextResource.error) else this

fun SupportSubcategoryDetailUiState.reduce(texts: SupportSubcategoryDetailTextResource) =
    copy(supportSubcategoryDetailTextResource = texts)
