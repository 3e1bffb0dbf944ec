/*
 * Acknowledges received events by posting their id, channel and type to the ack URL held in the
 * MQTT config store. Construction writes the header provider and headers into the network config
 * block. Each request is tracked in a CompositeDisposable that is disposed on destroy. Connections
 * are not handled here, since startConnection does nothing.
 */
package app.core

import cab.snapp.driver.ride.units.online.eventsmanager.network.BalyNetworkEventAckApiService
import cab.snapp.eventmanager.Event
import cab.snapp.eventmanager.connection.Connection
import io.reactivex.disposables.CompositeDisposable

class NetworkEventAckHandler(featureConfigRepo: FeatureToggles, val eventManagerRepo: MqttConfigStore, private val ackApiService: BalyNetworkEventAckApiService, val headerProvider: HeaderProvider,
                             val networkHeaders: ApiHeaders) : EventManagerBase() {

    /**
     * Runs once per construction and copies this handler's headerProvider and networkHeaders into
     * the config block.
     */
    init {
        AnnotationUtils.balyNetworkConfigModifier {
            headerProvider = this@NetworkEventAckHandler.headerProvider
            networkHeaders = this@NetworkEventAckHandler.networkHeaders
        }
    }

    val disposables = CompositeDisposable()

    /**
     * Disposing first cancels ack requests still in flight before the base teardown runs. A
     * disposed CompositeDisposable also disposes anything added to it later.
     */
    override fun destroy() {
        disposables.dispose()
        super.destroy()
    }

    /**
     * Only AckableEvent instances are acknowledged. Nothing is sent when the config entity or its
     * ackURL is null. Null event fields are sent as empty strings, and request errors are
     * swallowed by the empty error handler.
     */
    override fun sendEventReceivedAck(event: Event) {
        (event as? AckableEvent)?.also {
            eventManagerRepo.eventManagerEntity.value?.ackURL?.also { noreltUrl ->
                ackApiService.sendEventReceivedAck(
                    noreltUrl,
                    EventAckRequest(
                        id = it.eventId ?: "",
                        channel = it.channel ?: "",
                        type = it.eventType ?: ""
                    )
                ).attachSchedulerAndErrorHandler().subscribe({}, {}).addToCompositeDisposable(disposables)
            }
        }
    }

    /**
     * Intentionally a no-op that returns Unit, so this handler never opens a connection.
     */
    override fun startConnection(connection: Connection) = Unit
}
