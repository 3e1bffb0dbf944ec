package app.core

import android.content.BroadcastReceiver
import android.content.Intent

/** Registers broadcast receivers with the hosting activity. */
interface BroadcastStarter {
    /** Registers [receiver] for [action]; [flag] is Context.RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED. */
    /** Registers [receiver] for [action]; returns the sticky intent of that action, if there is one. */
    fun registerReceiverWithFlag(receiver: BroadcastReceiver?, action: String, flag: Int): Intent?

    fun unregisterReceiver(receiver: BroadcastReceiver)
}
