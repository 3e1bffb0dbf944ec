package cab.snapp.driver.support.units.supportSearchCategory.api

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory

/** What the support search tells the support home: leave, or open a found subcategory. */
sealed class SupportSearchCategoryListActions {
    object NAVIGATE_BACK : SupportSearchCategoryListActions()
    data class GoToSubcategoryDetail(val subcategory: SupportSubcategory) : SupportSearchCategoryListActions()
    data class GoToMessage(val support: SupportSubcategory) : SupportSearchCategoryListActions()
}
