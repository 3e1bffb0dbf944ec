/*
 * Turns a broadcast that carries a ride direction name into a NavigationAppSelectedEvent on the
 * shared flow. The emit is launched in the given scope because onReceive cannot suspend.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cab.snapp.driver.ride.units.inride.models.RideDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** Hears which navigation app the driver chose in the in-ride chooser and hands it on. */
class NavigationAppReceiver(
    private val action: MutableSharedFlow<NavigationAppSelectedEvent>,
    private val scope: CoroutineScope,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra, or a name that matches no RideDirection constant, gives a null
        // direction, and the event is still emitted.
        val direction = intent.getStringExtra("PARAM_RIDE_DIRECTION")?.let { name -> RideDirection.values().firstOrNull { it.name == name } }
        scope.launch { action.emit(NavigationAppSelectedEvent(direction)) }
    }
}
