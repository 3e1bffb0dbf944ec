/*
 * Immutable state for the banning dialog: the record and end time shown, visibility and timer
 * flags, and its texts.
 */
package app.core

import cab.snapp.driver.banning.dehkhoda.BanningTexts

data class BanningUiState(
    val onShowBanningDialog: Boolean = false,
    val stopBanningDialogTimer: Boolean = false,
    val banningRecordItem: BanningRecord? = null,
    val until: BanningUntil? = null,
    val showDialog: Boolean = true,
    val showChatDialog : Boolean = false,
    val texts: BanningTexts = BanningTexts(),
)
