/*
 * Lets EndpointConfigManager be used under the name ClientVisualMonitor.
 */
package app.core

typealias ClientVisualMonitor = EndpointConfigManager
