/*
 * Reducer that applies a picked DialogItem to a form ui state. Modes 0 to 4 act on CarFormUiState,
 * 5 to 11 on EditCarSpecsUiState, and 12 and any other value on PetrolUiState. Most modes copy
 * formValue.value, while modes 1 to 3 store the whole item.
 */
package app.core

// mode selects which state field takes the chosen dialog item and which dialog is closed
class UiStateReducer4(
    private val formValue: DialogItem,
    private val mode: Int
) : (Any?) -> Any? {
    /**
     * The state must be the type its mode expects; any other type makes the cast throw
     * ClassCastException.
     */
    override fun invoke(state: Any?): Any? = when (mode) {
        0 -> (state as CarFormUiState).copy(
            model = formValue.value,
            showModelDialog = false
        )

        // Modes 1 and 3 both store the whole item in formPair but close different dialogs.
        1 -> (state as CarFormUiState).copy(
            formPair = formValue,
            showFormPairDialog = false
        )

        2 -> (state as CarFormUiState).copy(
            showSecondFormPairDialog = false,
            secondFormPair = formValue
        )

        3 -> (state as CarFormUiState).copy(
            formPair = formValue,
            showAlternateFormPairDialog = false
        )

        4 -> (state as CarFormUiState).copy(
            color = formValue.value,
            showColorDialog = false
        )

        // Modes 5 and 6 both write plateCharacter and differ only in which flag they clear.
        5 -> (state as EditCarSpecsUiState).copy(
            showCarInfoIdPlateCharacterId = false,
            plateCharacter = formValue.value
        )

        6 -> (state as EditCarSpecsUiState).copy(
            showCharacterDialog = false,
            plateCharacter = formValue.value
        )

        7 -> (state as EditCarSpecsUiState).copy(
            showVehicleTypeDialog = false,
            vehicleType = formValue.value
        )

        8 -> (state as EditCarSpecsUiState).copy(
            vehicleBrand = formValue.value,
            showVehicleBrandDialog = false
        )

        9 -> (state as EditCarSpecsUiState).copy(
            vehicleModel = formValue.value,
            showVehicleModelDialog = false
        )

        10 -> (state as EditCarSpecsUiState).copy(
            vehicleColor = formValue.value,
            showCarInfoVehicleColor = false
        )

        // Like mode 10, this mode clears showCarInfoVehicleColor, but it writes
        // secondaryVehicleColor instead of vehicleColor.
        11 -> (state as EditCarSpecsUiState).copy(
            showCarInfoVehicleColor = false,
            secondaryVehicleColor = formValue.value
        )

        // Mode 12 sets the order type and blanks the driving type, and every mode not listed,
        // negatives included, does the reverse. Both reset radioDialogIndex to -1.
        12 -> (state as PetrolUiState).copy(
            radioDialogIndex = -1,
            selectedOrderType = formValue.value,
            selectedDrivingType = ""
        )

        else -> (state as PetrolUiState).copy(
            radioDialogIndex = -1,
            selectedOrderType = "",
            selectedDrivingType = formValue.value
        )
    }
}
