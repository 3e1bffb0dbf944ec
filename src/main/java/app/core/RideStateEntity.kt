/*
 * Holds one integer ride state and answers one yes-or-no question per named state by comparing
 * currentState with a companion constant. The constants are all distinct, so at most one check is
 * true for any value. A new entity defaults to STATE_ONLINE.
 */
package app.core

data class RideStateEntity(val currentState: Int = STATE_ONLINE) {
    fun isOnline(): Boolean = currentState == STATE_ONLINE
    fun isOffline(): Boolean = currentState == STATE_OFFLINE

    fun isOffering(): Boolean = currentState == STATE_OFFERING
    fun isOfferingInRide(): Boolean = currentState == STATE_IN_RIDE_OFFERING
    val goingToOrigin: Boolean get() = currentState == STATE_ACCEPTED
    val waitingForPassenger: Boolean get() = currentState == STATE_ARRIVED_TO_ORIGIN
    val goingToDestination: Boolean get() = currentState == STATE_BOARDED
    val goingTo2ndDestination: Boolean get() = currentState == STATE_ARRIVED_TO_FIRST_DESTINATION
    val goingBackToOrigin: Boolean get() = currentState == STATE_ARRIVED_TO_FINAL_DESTINATION
    fun isInFeedBack(): Boolean = currentState == STATE_FEEDBACK

    /**
     * Replaces the data class default text, printing for example "StateEntity(currentState=3)" for
     * an accepted ride.
     */
    override fun toString(): String = "StateEntity(currentState=$currentState)"

    companion object {
        const val STATE_OFFLINE = -1
        const val STATE_ONLINE = 0
        const val STATE_OFFERING = 1
        const val STATE_IN_RIDE_OFFERING = 2
        const val STATE_ACCEPTED = 3
        const val STATE_ARRIVED_TO_ORIGIN = 4
        const val STATE_BOARDED = 5
        const val STATE_ARRIVED_TO_FIRST_DESTINATION = 6
        const val STATE_ARRIVED_TO_FINAL_DESTINATION = 7
        /**
         * Value 8 has no constant, so RideStateEntity(8) answers false to every check, and so does
         * any other unlisted integer.
         */
        const val STATE_FEEDBACK = 9
    }
}
