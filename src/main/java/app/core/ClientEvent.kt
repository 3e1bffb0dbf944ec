/*
 * Defines the closed set of client events, each keyed by clientKey and carrying either a generic
 * value or optional properties.
 */
package app.core

sealed class ClientEvent : ClientKeyed {

  abstract override val clientKey: String

  data class CustomProviderEvent<V>(override val clientKey: String, val value: V) : ClientEvent()

  data class CustomUserAttributes<V>(override val clientKey: String, val value: V) : ClientEvent()

  data class Event(
    override val clientKey: String,
    val properties: Map<String, Any>? = null
  ) : ClientEvent()
}
