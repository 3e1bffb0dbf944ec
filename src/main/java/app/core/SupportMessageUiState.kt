/*
 * Support message screen state: chat and call are off until enabled.
 */
package app.core

import cab.snapp.driver.support.units.supportMessage.dehkhoda.SupportMessageTexts

data class SupportMessageUiState(
    val chatEnabled: Boolean = false,
    val callEnabled: Boolean = false,
    val supportMessageTexts: SupportMessageTexts = SupportMessageTexts()
)
