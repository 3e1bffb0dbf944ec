/*
 * Turns each in-ride offer notification action into OnlineInteractor calls; both show details and
 * close remove the offer overlay first.
 */
package app.core

import android.content.Context
import android.os.PowerManager
import cab.snapp.driver.ride.units.inrideoffer.InRideAllotmentNotificationBroadcastAction
import kotlinx.coroutines.flow.FlowCollector

internal class InRideActionCollector(private val onlineInteractor: OnlineInteractor) :
  FlowCollector<InRideAllotmentNotificationBroadcastAction> {
  override suspend fun emit(
    inRideAction: InRideAllotmentNotificationBroadcastAction
  ) {
    when (inRideAction) {
      InRideAllotmentNotificationBroadcastAction.ACCEPT -> {
        onlineInteractor.acceptInRideOffer()
      }

      InRideAllotmentNotificationBroadcastAction.SHOW_DETAILS -> {
        onlineInteractor.removeInRideOfferOverlay()
        // openApp gets null when serviceProvider is missing or the lookup yields no PowerManager.
        onlineInteractor.router.openApp(onlineInteractor.serviceProvider?.getSystemService(Context.POWER_SERVICE) as? PowerManager?)
      }

      InRideAllotmentNotificationBroadcastAction.CLOSE -> {
        onlineInteractor.removeInRideOfferOverlay()
      }
    }
  }
}
