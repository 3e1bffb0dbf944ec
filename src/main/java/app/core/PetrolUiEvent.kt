/*
 * Events the petrol form sends: loading, edits and clicks that carry an index into the form's
 * input list, list and dialog picks, help and submit, and argument-free objects for back, toast
 * and dialog dismissal.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity

/** What the petrol form reports. */
sealed class PetrolUiEvent {
    data class OnFormLoaded(val items: MutableList<BaseInputState>) : PetrolUiEvent()
    data class OnInputChanged(val input: BaseInputState, val index: Int) : PetrolUiEvent()
    data class OnListItemClick(val item: PetrolListItem, val key: String) : PetrolUiEvent()
    data class OnDateDialogClick(val index: Int) : PetrolUiEvent()
    data class OnRadioDialogClick(val index: Int) : PetrolUiEvent()
    data class OnHelpClick(val url: String) : PetrolUiEvent()

    /** Check and send the form's [items]. */
    data class OnSubmitClick(val items: MutableList<BaseInputState>, val profileConfig: ProfileConfigEntity = ProfileConfigEntity()) : PetrolUiEvent()

    /**
     * The index is the input's position in the form list, as in OnInputChanged.
     */
    data class OnTextClick(val input: BaseInputState, val index: Int) : PetrolUiEvent()
    object OnBackClick : PetrolUiEvent()
    object OnToastDismiss : PetrolUiEvent()
    object OnDismissDialog : PetrolUiEvent()
}
