/*
 * Carries eight DehkhodaTexts values; each defaults to empty, so a partly filled instance still
 * builds.
 */
package cab.snapp.driver.messages.units.message.messageTextResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class MessageTextResource(
    val navigationBack: String = "",
    val messages: String = "",
    val unreadCountTitle: String = "",
    val profileMessagesListEmpty: String = "",
    val error: String = "",
    val importantMessage: String = "",
    val bullet: String = "",
    val rootRetryActionTitle: String = "",
) : DehkhodaTexts
