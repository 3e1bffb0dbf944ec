/*
 * Contract for a feedback sheet tied to a ride id and filled through setData.
 */
package app.core

interface RideFeedbackSheet {
    var rideId: String
    fun setData(chatUser: ChatUser, title: String, emoji: String = "\uD83D\uDC4D", message: String, onDone: (() -> Unit)? = null)
    fun setSecondary(secondary: Boolean)
}
