/*
 * Maps the names the petrol form's view uses onto PetrolUiEvent values, one to one. The functions
 * wrap their arguments in the matching event, and the three properties return fixed events.
 */
package app.core

/** The petrol form's events under the names its view sends them by. */
object UiEvent {
    fun OnFormItemClick(index: Int): PetrolUiEvent = PetrolUiEvent.OnRadioDialogClick(index)
    fun OnDatePickerClick(index: Int): PetrolUiEvent = PetrolUiEvent.OnDateDialogClick(index)
    /**
     * The list is copied into a new mutable list, so the event does not share the caller's list.
     */
    fun OnSubmit(inputStates: List<BaseInputState>): PetrolUiEvent = PetrolUiEvent.OnSubmitClick(inputStates.toMutableList())
    fun OnClickableTextClick(inputState: BaseInputState, index: Int): PetrolUiEvent = PetrolUiEvent.OnTextClick(inputState, index)
    fun OnDialogItemSelect(item: DialogItem, fieldId: String): PetrolUiEvent = PetrolUiEvent.OnListItemClick(item, fieldId)
    fun OnSupportClick(url: String): PetrolUiEvent = PetrolUiEvent.OnHelpClick(url)

    val Back: PetrolUiEvent get() = PetrolUiEvent.OnBackClick
    val OnDismissDialog: PetrolUiEvent get() = PetrolUiEvent.OnDismissDialog
    val ClearMessage: PetrolUiEvent get() = PetrolUiEvent.OnToastDismiss
}
