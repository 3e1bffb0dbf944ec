package app.core

import android.content.Context
import cab.snapp.call.units.call.model.local.CallConfigEntity
import cab.snapp.call.units.call.model.local.HeliographTopicEntity
import cab.snapp.eventmanager.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * What the call unit takes from the dashboard that builds it: the MQTT connection and its events
 * (signalling), the call config and topics, the ride's passenger and state, and the bridge to the
 * in-ride screen (its call button in, the call's events out).
 */
interface CallDependencies {
    fun context(): Context

    fun eventManagerActions(): Flow<@JvmWildcard EventManagerAction>

    fun eventsObservable(): Flow<@JvmWildcard Event>

    fun mqttConnection(): MqttConnection

    fun sharedPreferencesManager(): SharedPreferencesManager

    fun dehkhodaContainer(): DehkhodaContainer

    fun callConfigProvider(): DataProvider<CallConfigEntity>

    fun passengerDataProvider(): DataProvider<PassengerData>

    fun heliographTopicProvider(): DataProvider<HeliographTopicEntity>

    fun rideStateProvider(): DataProvider<RideState2>

    fun callBridgeActionFlow(): Flow<@JvmWildcard CallBridgeAction>

    fun callBridgeEventCollector(): FlowCollector<@JvmWildcard CallEvent>
}
