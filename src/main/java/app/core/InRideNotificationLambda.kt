/*
 * State transform that clears notificationMessage and fills either the cancel message (type 0) or
 * the force-finish message (any other type) from the owner's in-ride texts.
 */
package app.core

class InRideNotificationLambda(
    private val owner: InRideInteractor,
    private val type: Int,
) : Function1<Any?, Any> {
    private val showMessage = true
    override fun invoke(p1: Any?): Any {
        val state = p1 as InRideUIState
        return when (type) {
            0 -> state.copy(cancelNotificationMessage = if (showMessage) owner.inRideTexts.inRideCancelNotificationMessage else null, notificationMessage = null)
            else -> state.copy(forceFinishNotificationMessage = if (showMessage) owner.inRideTexts.inRideForceFinishNotificationMessage else null, notificationMessage = null)
        }
    }
}
