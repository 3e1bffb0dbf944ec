/*
 * Declares a Throwable type that carries only a message and no other state.
 */
package cab.snapp.driver.whatsapp.utils.exception

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class InvalidWhatsAppOtpIntentException(message: String) : Throwable(message)
