/*
 * Turns a broadcast whose action matches a string resource into an ACCEPT emission on a shared
 * flow. The emission is launched in a coroutine scope that is obtained from the supplied function
 * each time a broadcast arrives.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cab.snapp.driver.ride.R
import cab.snapp.driver.ride.units.inrideoffer.InRideAllotmentNotificationBroadcastAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class InRideAllotmentReceiver(
    private val action: MutableSharedFlow<InRideAllotmentNotificationBroadcastAction>,
    private val scope: () -> CoroutineScope
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Intents whose action differs from the resolved resource text are ignored, and nothing is
        // emitted for them.
        if (intent.action == context.getString(R.string.accept_ride_button_text)) {
            scope().launch {
                action.emit(InRideAllotmentNotificationBroadcastAction.ACCEPT)
            }
        }
    }
}
