/*
 * Holds the messages feature's string keys as open properties of a DehkhodaKeys class, so a
 * subclass can override any single key and inherit the rest.
 */
package cab.snapp.driver.messages.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

open class MessagesKeyResource : DehkhodaKeys{
    /**
     * Each value is its property name in snake_case; MessageTextResource has fields named like
     * eight of these keys.
     */
    open val messages = "messages"
    open val unreadCountTitle = "unread_count_title"
    open val bullet = "bullet"
    open val actionMessageReadMore = "action_message_read_more"
    open val profileMessagesListEmpty = "profile_messages_list_empty"
    open val importantMessage = "important_message"
    open val moreDetails = "more_details"
    open val messageDetailErrorText = "message_detail_error_text"
    open val messageDetailRetryButton = "message_detail_retry_button"
    open val messageDetailReadMore = "message_detail_read_more"
    open val navigationBack = "navigation_back"
    open val imgCar = "img_car"
    open val imgError = "img_error"
    open val statusImage = "status_image"
    open val error = "error"
    open val rootRetryActionTitle = "root_retry_action_title"
}
