/*
 * Reduces EditCarSpecsUiState to a copy in which one dialog list is replaced by the owner's items
 * filtered on filterValue; kind 0 and 1 pick a list, and any other kind filters colours.
 */
package app.core

class FilteredStateReducer(
    private val filterValue: String,
    private val owner: EditCarSpecsScreen,
    private val kind: Int,
) : Function1<EditCarSpecsUiState, EditCarSpecsUiState> {
    override fun invoke(state: EditCarSpecsUiState): EditCarSpecsUiState =
        when (kind) {
            0 -> state.copy(carInfoVehicleFuelTypeList = owner.filterItems(owner.productionYearItems, filterValue))
            1 -> state.copy(carInfoVehicleModelList = owner.filterItems(owner.modelItems, filterValue))
            else -> state.copy(carInfoVehicleColorList = owner.filterItems(owner.colorItems, filterValue))
        }

    private fun EditCarSpecsScreen.filterItems(items: ArrayList<DialogItem>?, value: String): List<DialogItem>? {
        // Empty text keeps the whole list; otherwise each value is kept if it contains the text as
        // a case-sensitive substring, and null items stay null.
        return if (value.isEmpty()) items else items?.filter { it.value.contains(value) }?.toMutableList()
    }
}
