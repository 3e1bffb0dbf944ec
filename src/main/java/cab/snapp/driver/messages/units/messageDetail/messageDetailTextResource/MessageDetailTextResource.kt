/*
 * Holds six strings that implement DehkhodaTexts; each has a default, so an instance can be built
 * with any subset of them supplied.
 */
package cab.snapp.driver.messages.units.messageDetail.messageDetailTextResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

class MessageDetailTextResource(
    val navigationBack: String = "",
    val messageDetailErrorText: String = "",
    val importantMessage: String = "",
    val messageDetailReadMore: String = "",
    val rootRetryActionTitle: String = "",
    val error: String = ""
) : DehkhodaTexts
