/*
 * Holds one DehkhodaTexts value, navigationBack, which stays empty unless a text is passed in.
 */
package cab.snapp.driver.messages.units.fullScreen.image.fullScreenTextResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class FullScreenImageTextResource(
    val navigationBack: String = ""
) : DehkhodaTexts
