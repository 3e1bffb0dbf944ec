/*
 * Holds one lookup key per banning text as fixed instance properties; the class is open, so a
 * subclass can add keys.
 */
package cab.snapp.driver.banning.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * Lookup keys for the banning texts, one per property. Each name matches a BanningTexts field.
 */
open class BanningDehkhodaKeys : DehkhodaKeys {
    /**
     * Each key is the snake_case form of its property name, so blockDialogHour maps to
     * block_dialog_hour. Keep this pattern, and the matching BanningTexts field, when adding a
     * key.
     */
    val blockDialogHour: String = "block_dialog_hour"
    val blockDialogMinute: String = "block_dialog_minute"
    val blockDialogDay: String = "block_dialog_day"
    val blockDialogDescription: String = "block_dialog_description"
    val blockDialogTimerSeparator: String = "block_dialog_timer_separator"
    val blockDialogReason: String = "block_dialog_reason"
    val blockBanDialogDefaultActionText: String = "block_ban_dialog_default_action_text"
    val blockAccountPermanentlyTitle: String = "block_account_permanently_title"
    val deactivateAccountTitle: String = "deactivate_account_title"
    val banFromOfferAccountTitle: String = "ban_from_offer_account_title"
    val banningAlertContent: String = "banning_alert_content"
}
