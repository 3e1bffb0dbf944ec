package app.core

import cab.snapp.driver.common.compose.components.carComponents.PlateType
import cab.snapp.driver.common.compose.components.carComponents.TypeFormPairValue

/** What the car-info step's view sends its interactor. */
sealed class CarInfoEvent {
    data class ShowIndexError(val index: Int) : CarInfoEvent()
    data class ClearIndexError(val index: Int) : CarInfoEvent()
    object AcceptChecked : CarInfoEvent()
    object CancelChecked : CarInfoEvent()
    object BackClick : CarInfoEvent()
    data class CarColorChanged(val color: DialogItem) : CarInfoEvent()
    data class CarModelChanged(val model: DialogItem) : CarInfoEvent()
    data class AgeChanged(val year: String) : CarInfoEvent()
    data class CarOwnerNameChanged(val name: String) : CarInfoEvent()
    data class CarOwnerNationalIdChanged(val nationalId: String) : CarInfoEvent()
    object CharacterClick : CarInfoEvent()
    data class CharacterSelected(val formPairValue: DialogItem) : CarInfoEvent()
    object CloseDialog : CarInfoEvent()
    data class InspectionDateChanged(val date: String) : CarInfoEvent()
    data class InsuranceDateChanged(val date: String) : CarInfoEvent()
    object ShowCarColorDialog : CarInfoEvent()
    object ShowCarModelDialog : CarInfoEvent()
    object ShowInspectionDateDialog : CarInfoEvent()
    object ShowInsuranceDateDialog : CarInfoEvent()
    object PlateTypeClick : CarInfoEvent()
    data class PlateTypeItemClick(val plateType: PlateType) : CarInfoEvent()
    object DismissPlateDialog : CarInfoEvent()
    object ShowPlateZoneTypeTemporaryOldItem : CarInfoEvent()
    object ShowPlateZoneTypeTemporaryNewItem : CarInfoEvent()
    data class PlateZoneTypeTemporaryNewItem(val formPairValue: DialogItem) : CarInfoEvent()
    data class PlateZoneTypeTemporaryOldItem(val formPairValue: DialogItem) : CarInfoEvent()
    data class PlateAChanged(val plateA: String) : CarInfoEvent()
    data class PlateBChanged(val plateB: String) : CarInfoEvent()
    data class PlateIranIdChanged(val plateIranId: String) : CarInfoEvent()
    data class SearchInLists(val value: String, val typeFormPairValue: TypeFormPairValue) : CarInfoEvent()
    data class ContinueClicked(val formDataList: ArrayList<BaseInputState>) : CarInfoEvent()
}
