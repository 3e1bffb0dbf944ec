/*
 * Carries two post-ride strings, both empty by default, as a DehkhodaTexts implementation.
 */
package cab.snapp.driver.ride.units.postride.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

class PostRideTexts(
    val error: String = "",
    val inRideForceFinishNotificationMessage: String = "",
) : DehkhodaTexts
