/*
 * Holds the post-ride feedback strings as read-only properties and implements DehkhodaTexts, so an
 * instance can be passed wherever that contract is expected.
 */
package cab.snapp.driver.ride.units.postRideFeedback.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every parameter has a default, so the no-argument constructor gives an instance whose strings
 * are all empty.
 */
class PostRideFeedBackTexts(
    val availabilitySwitchOn: String = "",
    val availabilitySwitchOff: String = "",
    val rials: String = "",
    val postRidePureIncomeLabel: String = "",
    val postRidePureTodayIncomeLabel: String = "",
    val postRideQuestion: String = "",
    val postRideQuestionRating: String = "",
    val postRideYes: String = "",
    val confidentialOpinion: String = "",
    val postRideNo: String = "",
    val doNotBeTired: String = ""
) : DehkhodaTexts
