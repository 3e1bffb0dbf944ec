/*
 * Supplies the desired destination feature's text keys as open string properties, each holding the
 * snake_case form of its own name, e.g. desiredGetNameTitle holds desired_get_name_title. Because
 * the class and every property are open, a subclass can override single keys and inherit the rest.
 * The values are plain literals; nothing here resolves them to text.
 */
package cab.snapp.driver.desireddestination.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * Dehkhoda translation keys used by the desired destination feature.
 */
public open class DesiredDestinationKeyResource: DehkhodaKeys {
    /**
     * Unlike its neighbours, this key carries no desired or favorite prefix.
     */
    open val error = "error"
    open val desiredButtonSetText = "desired_button_set_text"
    open val desiredButtonCancelText = "desired_button_cancel_text"
    open val desiredDisabledDialogTitle = "desired_disabled_dialog_title"
    open val desiredDisabledDialogDescription = "desired_disabled_dialog_description"
    open val desiredDisabledDialogPositiveButton = "desired_disabled_dialog_positive_button"
    open val desiredDisabledDialogNegativeButton = "desired_disabled_dialog_negative_button"
    open val desiredButtonAddFavDestination = "desired_button_add_fav_destination"
    open val desiredRidesLimitExceededErrorDialogTitle = "desired_rides_limit_exceeded_error_dialog_title"
    open val desiredRidesLimitExceededErrorDialogBody = "desired_rides_limit_exceeded_error_dialog_body"
    open val desiredRidesLimitExceededErrorDialogAction = "desired_rides_limit_exceeded_error_dialog_action"
    /**
     * These three keys use a favorite_place prefix rather than desired.
     */
    open val favoritePlaceLimitExceededErrorDialogTitle = "favorite_place_limit_exceeded_error_dialog_title"
    open val favoritePlaceLimitExceededErrorDialogBody = "favorite_place_limit_exceeded_error_dialog_body"
    open val favoritePlaceLimitExceededErrorDialogAction = "favorite_place_limit_exceeded_error_dialog_action"
    open val desiredConfirmSavingDialogTitle = "desired_confirm_saving_dialog_title"
    open val desiredConfirmSavingDialogDesc = "desired_confirm_saving_dialog_desc"
    open val desiredConfirmSavingDialogPositiveBtn = "desired_confirm_saving_dialog_positive_btn"
    open val desiredConfirmSavingDialogNegativeBtn = "desired_confirm_saving_dialog_negative_btn"

    /**
     * Keys for the name prompt: title, confirm button, field hint and sample text.
     */
    open val desiredGetNameTitle = "desired_get_name_title"
    open val desiredGetNamePositiveBtn = "desired_get_name_positive_btn"
    open val desiredGetNameTextFieldHint = "desired_get_name_text_field_hint"
    open val desiredGetNameSample = "desired_get_name_sample"

    /**
     * The removeing spelling lives in the key values themselves, so correcting it here changes
     * which keys are requested.
     */
    open val desiredConfirmRemoveingDialogTitle = "desired_confirm_removeing_dialog_title"
    open val desiredConfirmRemoveingDialogDesc = "desired_confirm_removeing_dialog_desc"
    open val desiredConfirmRemoveingDialogPositiveBtn = "desired_confirm_removeing_dialog_positive_btn"
    open val desiredConfirmRemoveingDialogNegativeBtn = "desired_confirm_removeing_dialog_negative_btn"
    /**
     * The counter and tooltip keys sit after the remove group but share none of its prefix.
     */
    open val desiredGetNameCounter = "desired_get_name_counter"
    open val desiredButtonTooltipText = "desired_button_tooltip_text"
}
