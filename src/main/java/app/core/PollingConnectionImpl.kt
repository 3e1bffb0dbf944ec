/*
 * Feeds EventPoller what a location-based poll needs. A request api built by
 * LocationUpdateRequestFactory sends the driver's location, and a dispatcher runs work on the main
 * looper. The interval comes from MqttConfigStore's event-manager config, and a mapper turns a
 * response's event into a pull-channel event.
 */
package app.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import cab.snapp.driver.dataAccessLayer.models.EventTypeEnum
import cab.snapp.driver.ride.units.online.network.BalyNetworkOnlineApiService
import cab.snapp.eventmanager.Event
import java.util.concurrent.TimeUnit

/**
 * The polling fallback of the event manager: it sends the driver's location every interval and
 * hands on the event the answer carries.
 */
class PollingConnectionImpl(
    context: Context,
    locationUtil: LocationUtil,
    onlineApiService: BalyNetworkOnlineApiService,
    private val mqttRepository: MqttConfigStore,
    balyTypeReader: BalyTypeReader,
) : EventPoller<LocationUpdateResponse>(KEY, balyTypeReader, null) {

    private val requestApi = LocationUpdateRequestFactory(context, locationUtil, onlineApiService)

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Posts, delays and cancels on the main thread's Handler. Cancel removes every pending post of
     * that runnable.
     */
    private val mainDispatcher = object : Dispatcher {
        override fun post(runnable: Runnable) {
            handler.post(runnable)
        }

        override fun post(runnable: Runnable, delayMillis: Long) {
            handler.postDelayed(runnable, delayMillis)
        }

        override fun cancel(runnable: Runnable) {
            handler.removeCallbacks(runnable)
        }
    }

    override fun getDispatcher(): Dispatcher = mainDispatcher

    // The config's location interval in seconds: the in-ride one while in a ride.
    override fun getInterval(): Long {
        // Read again on each call, so a config change or a ride starting takes effect the next
        // time the interval is asked for. If the config or its value is missing, or the value is
        // not positive, the interval is 10 seconds: 5 gives 5000 ms, 0 gives 10000 ms.
        val entity = mqttRepository.eventManagerEntity.value
        val seconds = if (mqttRepository.isInRide) entity?.inRideLocationInterval else entity?.normalLocationInterval
        return TimeUnit.SECONDS.toMillis(seconds?.takeIf { it > 0 }?.toLong() ?: DEFAULT_INTERVAL_SECONDS)
    }

    override fun getEventPollingRequestApi(): EventPollingRequestApi<LocationUpdateResponse> = requestApi

    /**
     * A response without an event yields null. Otherwise the event is changed in place to carry
     * the PULL channel title and ack id.
     */
    override fun onSuccessResponse(inputResponse: LocationUpdateResponse): Event? =
        inputResponse.event?.apply {
            channel = EventTypeEnum.PULL.title
            ackId = EventTypeEnum.PULL.value
        }

    private companion object {
        const val KEY = "polling-connection"
        const val DEFAULT_INTERVAL_SECONDS = 10L
    }
}
