/*
 * Holds the support message texts, with property names matching SupportMessageDehkhodaKeys; every
 * field defaults to an empty string, so it can be built with no arguments.
 */
package cab.snapp.driver.support.units.supportMessage.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class SupportMessageTexts(
    val supportHelpDescription: String = "",
    val supportCall: String = "",
    val supportCallDescription: String = "",
    val supportLiveChat: String = "",
    val support: String = ""
) : DehkhodaTexts
