package cab.snapp.driver.banning.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every field defaults to an empty string, so a text that is never supplied still yields a
 * non-null value.
 */
data class BanningTexts(
    override val blockDialogHour: String = "",
    override val blockDialogMinute: String = "",
    override val blockDialogDay: String = "",
    override val blockDialogDescription: String = "",
    override val blockDialogTimerSeparator: String = "",
    override val blockDialogReason: String = "",
    override val blockBanDialogDefaultActionText: String = "",
    override val blockAccountPermanentlyTitle: String = "",
    override val deactivateAccountTitle: String = "",
    override val banFromOfferAccountTitle: String = "",
    override val banningAlertContent: String = "",
) : DehkhodaTexts
