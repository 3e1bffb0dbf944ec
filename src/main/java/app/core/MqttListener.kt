/*
 * Gives ErrorHandler a second name, MqttListener, for the same type.
 */
package app.core

typealias MqttListener = ErrorHandler
