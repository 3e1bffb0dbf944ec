/*
 * Reads LocalDehkhodaTexts in composition and casts it to SupportTicketingChatTextResource; any
 * other provided type makes the cast throw.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.support.units.supportTicketChat.textResource.SupportTicketingChatTextResource

@Composable
@ReadOnlyComposable
internal fun getSupportTicketingChatTextResource(): SupportTicketingChatTextResource {
    return LocalDehkhodaTexts.current as SupportTicketingChatTextResource
}
