/*
 * A Throwable subclass that carries only the message passed in.
 */
package cab.snapp.driver.common.exceptions

class DuplicateItemException(message: String) : Throwable(message)
