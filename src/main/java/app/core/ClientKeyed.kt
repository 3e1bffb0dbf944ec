/*
 * A contract for any type that exposes a string client key.
 */
package app.core

interface ClientKeyed {
    val clientKey: String
}
