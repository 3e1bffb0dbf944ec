/*
 * Holds the display strings for the support search category screen as DehkhodaTexts, and every
 * field defaults to an empty string.
 */
package cab.snapp.driver.support.units.supportSearchCategory.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class SupportSearchCategoryTextResource(
    val error: String = "",
    val supportSearchCategoryEmptyText: String = "",
    val closeButton:String = "",
    val searchIcon:String = "",
) : DehkhodaTexts
