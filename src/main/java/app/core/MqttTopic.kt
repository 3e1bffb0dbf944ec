/*
 * Immutable MqttConnection topic carrying name and QoS, plus an interval that defaults to zero.
 */
package app.core

data class MqttTopic(
    val interval: Long = 0,
    override val name: String,
    override val qos: Int
) : MqttConnection.Topic
