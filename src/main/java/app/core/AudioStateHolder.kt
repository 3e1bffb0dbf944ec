package app.core

/**
 * The states of an in-app call. Outgoing: Connecting (offer on its way), Calling (the server has
 * it, the passenger's phone rings), ActiveCallState (answered; duration -1 while the media
 * connects, then seconds), Finished, Idle. Incoming: CallActiveState (ringing here), then the same.
 * A call that never started ends as MissedCallState (rejected; byMe tells which side),
 * RejectedCallState (nobody answered in time), Disconnected (the server never took the offer) or
 * CancelledCallState (cancelled while connecting); a live call whose media dropped is
 * ConnectivityLost, one that stayed silent too long TimeOutInCall.
 */
sealed class AudioStateHolder {
    object Idle : AudioStateHolder()
    object Connecting : AudioStateHolder()
    object Calling : AudioStateHolder()
    object CallActiveState : AudioStateHolder()
    data class ActiveCallState(val duration: Long) : AudioStateHolder()
    object CancelledCallState : AudioStateHolder()
    data class MissedCallState(val byMe: Boolean?) : AudioStateHolder()
    object RejectedCallState : AudioStateHolder()
    object TimeOutInCall : AudioStateHolder()
    object Finished : AudioStateHolder()
    object Disconnected : AudioStateHolder()
    object ConnectivityLost : AudioStateHolder()
    object Unknown : AudioStateHolder()

    override fun toString(): String = this::class.java.simpleName
}
