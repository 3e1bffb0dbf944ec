/*
 * Holds the resolved banning strings, one per key in BanningDehkhodaKeys. Every field defaults to
 * an empty string, so an instance can be built with no arguments.
 */
package cab.snapp.driver.banning.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class BanningTexts(
    val blockDialogHour: String = "",
    val blockDialogMinute: String = "",
    val blockDialogDay: String = "",
    val blockDialogDescription: String = "",
    val blockDialogTimerSeparator: String = "",
    val blockDialogReason: String = "",
    val blockBanDialogDefaultActionText: String = "",
    val blockAccountPermanentlyTitle: String = "",
    val deactivateAccountTitle: String = "",
    val banFromOfferAccountTitle: String = "",
    val banningAlertContent: String = "",
) : DehkhodaTexts
