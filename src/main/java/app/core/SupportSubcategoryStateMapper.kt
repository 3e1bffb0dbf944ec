package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory

// mode 0 sets the content, mode 1 the title of a SubcategoryUiState; any other mode sets the subcategory of a UiState.
class SupportSubcategoryStateMapper(
    val supportSubcategory: SupportSubcategory,
    val mode: Int
) : Function1<Any, Any> {
    /**
     * The state must match the mode: a SubcategoryUiState for 0 or 1, a UiState otherwise. A
     * mismatch throws ClassCastException.
     */
    override fun invoke(uiState: Any): Any =
        when (mode) {
            // A null content becomes an empty string, so the content is never null.
            0 -> (uiState as SubcategoryUiState).copy(content = supportSubcategory.content ?: "")
            1 -> (uiState as SubcategoryUiState).copy(title = supportSubcategory.title)
            else -> (uiState as UiState).copy(supportSubCategory = supportSubcategory)
        }
}
