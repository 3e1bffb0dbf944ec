package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.support.units.supportClosedTicket.textResource.SupportClosedTicketTextResource

/**
 * TextResourceProvider for [SupportClosedTicketTextResource].
 *
 * @return [SupportClosedTicketTextResource].
 */
@Composable
@ReadOnlyComposable
public fun getSupportClosedTicketTextResource(): SupportClosedTicketTextResource =
    LocalDehkhodaTexts.current as SupportClosedTicketTextResource
