/*
 * Listens to the online data provider's event-manager action stream and reacts to each connection
 * event. invoke casts the provider, then collects the flow with a nested collector until the flow
 * ends, so the calling coroutine stays suspended the whole time. The collector records every
 * handled event in the chucker collector and, for most, also logs the connection state. On connect
 * it subscribes to the events topic and starts location publishing. When parallel location sending
 * is off, it stops polling on connect and restarts it on disconnect or connect failure.
 */
package app.core

import cab.snapp.driver.models.actions.LocationConnectivityActions
import cab.snapp.eventmanager.connection.Connection
import kotlinx.coroutines.flow.FlowCollector

class OnlineEventsSubscriptionJob(private val interactor: OnlineInteractor) {

    suspend operator fun invoke() {
        // The cast throws ClassCastException unless dataProvider is an OnlineDataProvider, since
        // eventManagerActions is called on that type.
        val provider = interactor.dataProvider as OnlineDataProvider
        provider.eventManagerActions().collect(EventManagerActionsCollector(interactor))


    }



    /**
     * Handles one emitted action through a chain of type checks. Each branch returns, so at most
     * one runs, and a null or unlisted action falls through and is ignored.
     */
    class EventManagerActionsCollector(private val interactor: OnlineInteractor) : FlowCollector<EventManagerAction?> {
        override suspend fun emit(value: EventManagerAction?) {
            if (value is ConnectSucceededEvent) {
                interactor.chuckerCollector.onEventReceived(
                    interactor.eventManagerStateKey,
                    "ConnectSucceed: clientID=" + interactor.eventManagerRepository.clientId
                )

                interactor.logConnectionState("ConnectSucceed")
                val topicName = interactor.eventManagerRepository.getEventsTopic()
                // A null topic skips the subscription; the location topic below is handled the
                // same way.
                if (topicName != null) {
                    interactor.mqttConnection.subscribe(topicName)
                }
                val locationTopicName = interactor.eventManagerRepository.getLocationTopic()
                if (locationTopicName != null) {
                    interactor.dataProvider.publishLocationByMQTT(locationTopicName, interactor.getBatteryStatus())
                }
                // With parallel sending off, MQTT takes over from polling: polling stops and
                // location connectivity is reported as CONNECTED.
                if (!interactor.dataProvider.isSendParallelLocationEnabled()) {
                    interactor.dataProvider.stopPolling()
                    interactor.locationConnectivityActions.accept(LocationConnectivityActions.CONNECTED)
                }
                return
            }
            if (value is DisconnectedEvent) {
                interactor.chuckerCollector.onEventReceived(
                    interactor.eventManagerStateKey,
                    "Disconnected: " + value.throwable?.message
                )
                interactor.logConnectionState("Disconnected: " + value.throwable?.message)
                // The token is refreshed only when the disconnect was unauthorized and the
                // provider allows a refresh in that case.
                if (value.unAuthorized && interactor.dataProvider.shouldCallRefreshTokenWhenMqttUnauthorized()) {
                    interactor.refreshToken()
                }
                // Polling resumes while MQTT is down, mirroring the stopPolling call on connect;
                // ConnectFailedEvent does the same.
                if (!interactor.dataProvider.isSendParallelLocationEnabled()) {
                    interactor.dataProvider.startPolling()
                }
                return
            }
            if (value is ConnectFailedEvent) {
                interactor.chuckerCollector.onEventReceived(
                    interactor.eventManagerStateKey,
                    "ConnectFailed: " + value.throwable?.message
                )
                interactor.logConnectionState("ConnectFailed: " + value.throwable?.message)
                if (!interactor.dataProvider.isSendParallelLocationEnabled()) {
                    interactor.dataProvider.startPolling()
                }
                return
            }
            if (value is ConnectionTopicEvent) {
                interactor.chuckerCollector.onEventReceived(
                    interactor.eventManagerStateKey,
                    "SubscribeSucceed: " + value.topic.name
                )
                interactor.logConnectionState("SubscribeSucceed: " + value.topic.name)
                return
            }
            if (value is SubscribeFailedEvent) {
                interactor.chuckerCollector.onEventReceived(
                    interactor.eventManagerStateKey,
                    "SubscribeFailed: " + value.topic.name + ", Throwable:" + value.throwable?.message
                )
                interactor.logConnectionState("SubscribeFailed: " + value.topic.name + ", Throwable:" + value.throwable?.message)
                return
            }
            if (value is PublishSucceededEvent) {
                interactor.chuckerCollector.onEventReceived(interactor.eventManagerStateKey, "PublishSucceed")
                return
            }
            // Recorded under the PublishFailed label and, unlike the connection branches, not
            // passed to logConnectionState.
            if (value is ConnectionErrorEvent) {
                interactor.chuckerCollector.onEventReceived(
                    interactor.eventManagerStateKey,
                    "PublishFailed: " + value.throwable?.message
                )
                return
            }
            if (value is LocationConnectedEvent) {
                interactor.locationConnectivityActions.accept(LocationConnectivityActions.CONNECTED)
                return
            }
            if (value is LocationDisconnectedEvent) {
                // DISCONNECTED is reported only while the polling connection is in the Started
                // state; otherwise the event is dropped.
                if (interactor.dataProvider.getPollingConnection().state == Connection.State.Started) {
                    interactor.locationConnectivityActions.accept(LocationConnectivityActions.DISCONNECTED)
                }
                return
            }
        }
    }



}
