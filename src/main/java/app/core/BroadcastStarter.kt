package app.core

import android.content.BroadcastReceiver

/** Registers broadcast receivers with the hosting activity. */
interface BroadcastStarter {
    /** Registers [receiver] for [action]; [flag] is Context.RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED. */
    fun registerReceiverWithFlag(receiver: BroadcastReceiver?, action: String, flag: Int)

    fun unregisterReceiver(receiver: BroadcastReceiver)
}
