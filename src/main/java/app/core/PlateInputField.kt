/*
 * Holds the editable state of a plate entry form: for each plate part, an id, the dialog items to
 * choose from and the chosen item, with "-1" marking an unchosen item.
 */
package app.core

data class PlateInputField(
    var plateTypeId: String = "",
    var plateTypeItem: List<DialogItem> = PlateItemCatalog.plateTypeItems,
    var plateTypeValue: DialogItem = DialogItem("-1", ""),
    var plateCharacterId: String = "",
    var plateCharacterItem: List<DialogItem> = PlateItemCatalog.plateCharItems,
    var plateCharacterValue: DialogItem = DialogItem("-1", ""),
    var plateZoneTypeId: String = "",
    var plateZoneTypeItem: List<DialogItem> = emptyList(),
    var plateZoneTypeValue: DialogItem = DialogItem("-1", ""),
    var plateZoneTypeTemporaryItemOld: List<DialogItem> = PlateItemCatalog.plateCharFreeZoneOldItems,
    var plateZoneTypeTemporaryItemNew: List<DialogItem> = PlateItemCatalog.plateCharFreeZoneNewItems,
    var platePartAId: String = "",
    var platePartA: String = "",
    var platePartBId: String = "",
    var platePartB: String = "",
    var plateIranIdId: String = "",
    var plateIranId: String = ""
) : BaseInputState() {

    /**
     * Keeps plateTypeValue, all ids and all item lists. Only the chosen character and zone items
     * go back to the "-1" item, and the three typed parts are emptied.
     */
    fun resetValueWithoutType() {
        plateCharacterValue = DialogItem("-1", "")
        plateZoneTypeValue = DialogItem("-1", "")
        platePartA = ""
        platePartB = ""
        plateIranId = ""
    }
}
