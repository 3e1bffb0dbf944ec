package app.core

/** Which side started the current (or last) call, and which states end one. */
object CallRoleUtils {
    @Volatile
    var isCaller: Boolean = false

    fun iAmCaller(state: AudioStateHolder): Boolean = isCaller

    fun isFinalState(state: AudioStateHolder): Boolean = when (state) {
        is AudioStateHolder.Finished,
        is AudioStateHolder.MissedCallState,
        is AudioStateHolder.RejectedCallState,
        is AudioStateHolder.CancelledCallState,
        is AudioStateHolder.Disconnected,
        is AudioStateHolder.TimeOutInCall,
        is AudioStateHolder.Idle -> true
        else -> false
    }
}

/** Whether the driver started the call [state] belongs to. */
fun iAmCaller(state: AudioStateHolder): Boolean = CallRoleUtils.isCaller

@JvmName("isCaller")
fun AudioStateHolder.iAmCaller(): Boolean = CallRoleUtils.isCaller
