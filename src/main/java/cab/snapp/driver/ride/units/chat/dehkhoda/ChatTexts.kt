/*
 * Holds the one chat error string as DehkhodaTexts.
 */
package cab.snapp.driver.ride.units.chat.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class ChatTexts(val error: String) : DehkhodaTexts
