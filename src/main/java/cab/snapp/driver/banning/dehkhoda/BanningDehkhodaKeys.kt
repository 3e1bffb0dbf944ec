package cab.snapp.driver.banning.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * Lookup keys for the banning texts, one per DehkhodaKeys property. Each name matches a
 * BanningTexts field. The class is open, so a subclass can override single keys.
 */
open class BanningDehkhodaKeys : DehkhodaKeys {
    override val blockDialogHour: String = "block_dialog_hour"
    override val blockDialogMinute: String = "block_dialog_minute"
    override val blockDialogDay: String = "block_dialog_day"
    override val blockDialogDescription: String = "block_dialog_description"
    override val blockDialogTimerSeparator: String = "block_dialog_timer_separator"
    override val blockDialogReason: String = "block_dialog_reason"
    override val blockBanDialogDefaultActionText: String = "block_ban_dialog_default_action_text"
    override val blockAccountPermanentlyTitle: String = "block_account_permanently_title"
    override val deactivateAccountTitle: String = "deactivate_account_title"
    override val banFromOfferAccountTitle: String = "ban_from_offer_account_title"
    override val banningAlertContent: String = "banning_alert_content"
}
