package app.core

import cab.snapp.call.units.call.model.local.HeliographTopicEntity

/** The call signalling's MQTT topics, read from the real-time config on each call. */
class HeliographTopicProvider(private val eventManagerRepository: MqttConfigStore) : DataProvider<HeliographTopicEntity> {
    override fun provide(): HeliographTopicEntity = eventManagerRepository.getHeliograghTopic()
}
