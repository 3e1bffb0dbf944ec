package cab.snapp.driver.support.units.supportSubcategoryDetail.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Text resources for support subcategory detail screen.
 */
data class SupportSubcategoryDetailTextResource(
    val error: String = "",
    val arrowBack: String = "",
    val support: String = "",
    val callIcon: String = "",
    val inAppSupportCallToSupport: String = ""
) : DehkhodaTexts
