package app.core

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** Reads the battery state from the sticky battery broadcast. */
object BatteryStatusReader {
    /** Null when the system has no battery broadcast to give. */
    fun getBatteryStatus(context: Context): BatteryStatus? {
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return null
        return BatteryStatus(
            chargeStatus = intent.getIntExtra("status", -1),
            chargePlug = intent.getIntExtra("plugged", -1),
            batteryLevel = intent.getIntExtra("level", -1).toFloat(),
        )
    }
}
