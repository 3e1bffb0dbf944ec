package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory

/** Shows the loaded [category] on the subcategory list and ends its loading ([kind] 0). */
class SupportSubcategoryLoadedReducer(private val category: SupportCategory, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? =
        (state as SupportSubcategoryUiState).copy(fillSupportSubcategoryData = category, loadSubcategories = "")
}
