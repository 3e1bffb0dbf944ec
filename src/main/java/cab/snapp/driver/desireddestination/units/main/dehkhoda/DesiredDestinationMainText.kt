/*
 * Holds a set of text strings as one immutable value that implements DehkhodaTexts, so it can be
 * passed wherever that contract is expected. The field names group the strings into button labels
 * and dialog titles, bodies and actions.
 */
package cab.snapp.driver.desireddestination.units.main.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every field defaults to an empty string, so the no-argument constructor gives a complete
 * instance and callers can set only the texts they have. copy() then changes single texts and
 * keeps the rest.
 */
data class DesiredDestinationMainText(
    val error: String = "",
    val desiredButtonSetText: String = "",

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

) : DehkhodaTexts
