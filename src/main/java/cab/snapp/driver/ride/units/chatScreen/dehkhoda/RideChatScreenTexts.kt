/*
 * Groups the ride chat screen's display strings, such as the empty-chat text, input hint,
 * message-age labels, connectivity error and disabled-call label, into one DehkhodaTexts object.
 */
package cab.snapp.driver.ride.units.chatScreen.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every field defaults to an empty string, so callers may set only the strings they have.
 */
@Suppress("LongParameterList")
class RideChatScreenTexts(
    val rideChatEmptyDescription: String = "",
    val rideChatWriteYourMessage: String = "",
    val rideChatMomentsAgo: String = "",
    val rideChatMinutesAgo: String = "",
    val rideChatConnectivityErrorHeader: String = "",
    val rideChatConnectivityErrorDescription: String = "",
    val cheetahConnectivityErrorRetry: String = "",
    val rideChatCallButtonDisabled: String = "",
) : DehkhodaTexts {}
