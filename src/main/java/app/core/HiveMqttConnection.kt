/*
 * Lets code name HiveMQTTConnection by the spelling HiveMqttConnection as well.
 */
package app.core

typealias HiveMqttConnection = HiveMQTTConnection
