/*
 * Holds the display strings for the support subcategory screen, including the ride and transaction
 * titles, as DehkhodaTexts, and every field defaults to an empty string.
 */
package cab.snapp.driver.support.units.supportSubcategory.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class SupportSubcategoryTextResource(
    val error: String = "",
    val supportSubcategoryRideTitle: String = "",
    val supportSubcategoryTransactionTitle: String = "",
    val supportSubcategoryErrorEmpty:String = "",
) : DehkhodaTexts
