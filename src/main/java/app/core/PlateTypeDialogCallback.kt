package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity

/**
 * What choosing a plate type does: the first type (normal) calls [onClickOnPlate]; the old and new
 * free-zone types take their zones from the form's config.
 */
class PlateTypeDialogCallback(
    private val onClickOnPlate: () -> Unit,
    private val uiState: EditCarSpecsUiState,
    private val onTemporaryPlateTypeNewConfigSelected: (ProfileConfigEntity) -> Unit,
    private val onTemporaryPlateTypeOldConfigSelected: (ProfileConfigEntity) -> Unit,
) : (DialogItem) -> Unit {
    override fun invoke(item: DialogItem) {
        val config = uiState.profileConfigEntity ?: ProfileConfigEntity()
        when (PlateItemCatalog.plateTypeItems.indexOf(item)) {
            1 -> onTemporaryPlateTypeOldConfigSelected(config)
            2 -> onTemporaryPlateTypeNewConfigSelected(config)
            else -> onClickOnPlate()
        }
    }
}
