/*
 * Declares a Throwable subclass that carries only the message it is given.
 */
package cab.snapp.driver.ride.models.exceptions

class HostEmptyException(message: String) : Throwable(message)
