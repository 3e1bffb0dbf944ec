/*
 * Groups four post-call feedback strings into one DehkhodaTexts value, and each field may be
 * omitted at construction.
 */
package cab.snapp.call.units.postCallFeedBack.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class PostCallFeedBackTexts(
    val pointsToCall: String = "",
    val descriptionPointsToCall: String = "",
    val callLike: String = "",
    val callDisLike: String = "",
) : DehkhodaTexts
