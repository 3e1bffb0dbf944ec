/*
 * Holds the text strings for the desired-destination button unit as one immutable value: button
 * labels, a tooltip, an error text, and the titles, bodies and actions of its disabled,
 * limit-exceeded, save, remove and name-entry dialogs. Implementing DehkhodaTexts lets it be
 * passed wherever that contract type is expected.
 */
package cab.snapp.driver.desireddestination.units.button.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * All 28 properties are Strings defaulting to empty, so DesiredDestinationButtonText() builds with
 * no arguments and copy(desiredButtonSetText = x) replaces one text. Data-class equality compares
 * every field.
 */
data class DesiredDestinationButtonText(
    val error: String = "",
    val desiredButtonSetText: String = "",
    val desiredButtonCancelText: String = "",
    val desiredDisabledDialogTitle: String = "",
    val desiredDisabledDialogDescription: String = "",
    val desiredDisabledDialogPositiveButton: String = "",
    val desiredDisabledDialogNegativeButton: String = "",
    val desiredButtonAddFavDestination: String = "",
    val desiredRidesLimitExceededErrorDialogTitle: String = "",
    val desiredRidesLimitExceededErrorDialogBody: String = "",
    val desiredRidesLimitExceededErrorDialogAction: String = "",
    val favoritePlaceLimitExceededErrorDialogTitle: String = "",
    val favoritePlaceLimitExceededErrorDialogBody: String = "",
    val favoritePlaceLimitExceededErrorDialogAction: String = "",
    val desiredConfirmSavingDialogTitle: String = "",
    val desiredConfirmSavingDialogDesc: String = "",
    val desiredConfirmSavingDialogPositiveBtn: String = "",
    val desiredConfirmSavingDialogNegativeBtn: String = "",
    val desiredGetNameTitle: String = "",
    val desiredGetNamePositiveBtn: String = "",
    val desiredGetNameTextFieldHint: String = "",
    val desiredGetNameSample: String = "",
    val desiredConfirmRemoveingDialogTitle: String = "",
    val desiredConfirmRemoveingDialogDesc: String = "",
    val desiredConfirmRemoveingDialogPositiveBtn: String = "",
    val desiredConfirmRemoveingDialogNegativeBtn: String = "",
    val desiredGetNameCounter: String = "",
    val desiredButtonTooltipText: String = "",
) : DehkhodaTexts
