/*
 * Turns events from the car-info form into state changes or outgoing actions. On attach it builds
 * the model and color lists from the data provider and applies one list reset. It then collects
 * events from the injected state producer and sends each one to a private handler. Most handlers
 * pass a reducer object with a numeric category to state.update. The index-error handlers use
 * state.emit instead. Back and continue clicks are launched in interactorScope and emitted on
 * carInfoActions.
 */
package app.core

import android.os.Bundle

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

import cab.snapp.driver.auth.units.carinfo.PlateUiStateTransform
import cab.snapp.driver.auth.units.carinfo.UiStateReducer
import cab.snapp.driver.auth.units.carinfo.UiStateReducer4
import cab.snapp.driver.auth.units.carinfo.UiStateUpdater3
import cab.snapp.driver.auth.units.carinfo.api.CarInfoActions
import cab.snapp.driver.common.compose.components.carComponents.PlateType
import cab.snapp.driver.common.compose.components.carComponents.TypeFormPairValue

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Its type arguments bind the presenter to itself, its navigation target, the CarInfoHost view,
 * its data provider and the text and key contracts.
 */
class CarInfoInteractor : UnitPresenterBase<CarInfoInteractor, CarInfoNavigationTarget, CarInfoInteractor.CarInfoHost, CarInfoDataProvider, DehkhodaTexts, DehkhodaKeys>() {

    /**
     * Adds no members to BaseView and only names the host view type for this unit.
     */
    interface CarInfoHost : BaseView

    /**
     * Outgoing channel for this unit, used only for NavigateBack and ContinueClicked.
     */
    @Inject
    lateinit var carInfoActions: MutableSharedFlow<CarInfoActions>

    /**
     * Every handler goes through this one object, which both receives form events and accepts
     * reducers through update or emit.
     */
    @Inject
    lateinit var state: StateProducer<CarFormUiState, CarInfoEvent>

    /**
     * These lists start empty and are replaced with new lists built from dataProvider on each
     * attach.
     */
    internal var carModels: List<DialogItem> = ArrayList()
    internal var carColors: List<DialogItem> = ArrayList()

    override val savedInstanceTag: String
        get() = "CarInfo_TAG"
    /**
     * The getter returns null on every read, so this class supplies no bundle of its own.
     */
    override val savedInstanceState: Bundle?
        get() = null

    override fun onAttach(savedInstanceState: Bundle?) {
        // The base class is attached first, before dataProvider and state are used below.
        super.onAttach(savedInstanceState)

        carModels = DialogItem.from(dataProvider.carModels)
        carColors = DialogItem.from(dataProvider.carColors)

        // The lists are assigned just above, so this reset, which is handed this interactor, runs
        // after they are filled. Category 0 is used only here; searchInLists resets with
        // categories 1 and 2.
        state.update(ListsResetTransform(interactor = this, category = 0))
        // Each event type maps to one handler, and the event's payload is passed through
        // unchanged.
        state.collectEvents {
            when (it) {
                is CarInfoEvent.ShowIndexError -> setShowIndexError(it.index)
                is CarInfoEvent.AcceptChecked -> acceptChecked()
                is CarInfoEvent.BackClick -> handleBackButtonClick()
                is CarInfoEvent.CancelChecked -> cancelChecked()
                is CarInfoEvent.CarColorChanged -> setCarColor(it.color)
                is CarInfoEvent.AgeChanged -> setAge(it.year)
                is CarInfoEvent.CarModelChanged -> setCarModel(it.model)
                is CarInfoEvent.CarOwnerNameChanged -> setCarOwnerName(it.name)
                is CarInfoEvent.CarOwnerNationalIdChanged -> setCarOwnerNationalId(it.nationalId)
                is CarInfoEvent.CharacterClick -> characterClickListener()
                is CarInfoEvent.CharacterSelected -> setCharacterListener(it.formPairValue)
                is CarInfoEvent.CloseDialog -> closeDialogListener()
                is CarInfoEvent.ClearIndexError -> setClearIndexError(it.index)
                is CarInfoEvent.InspectionDateChanged -> setInspectionDate(it.date)
                is CarInfoEvent.InsuranceDateChanged -> setInsuranceDate(it.date)
                is CarInfoEvent.ShowCarColorDialog -> showCarColorDialog()
                is CarInfoEvent.ShowCarModelDialog -> showCarModelDialog()
                is CarInfoEvent.ShowInspectionDateDialog -> showInspectionDateDialog()
                is CarInfoEvent.ShowInsuranceDateDialog -> showInsuranceDateDialog()
                is CarInfoEvent.PlateTypeClick -> plateTypeClick()
                is CarInfoEvent.ShowPlateZoneTypeTemporaryOldItem -> showPlateZoneTypeTemporaryOLdItem()
                is CarInfoEvent.PlateTypeItemClick -> plateTypeItemClick(it.plateType)
                is CarInfoEvent.DismissPlateDialog -> dismissPlateDialog()
                is CarInfoEvent.PlateAChanged -> setPlateA(it.plateA)
                is CarInfoEvent.PlateBChanged -> setPlateB(it.plateB)
                is CarInfoEvent.PlateIranIdChanged -> setPlateIranId(it.plateIranId)
                is CarInfoEvent.SearchInLists -> searchInLists(it.value, it.typeFormPairValue)
                is CarInfoEvent.ShowPlateZoneTypeTemporaryNewItem -> showPlateZoneTypeTemporaryNewItem()
                is CarInfoEvent.PlateZoneTypeTemporaryNewItem -> {
                    setPlateZoneTypeTemporaryNewItem(it.formPairValue)
                }

                is CarInfoEvent.PlateZoneTypeTemporaryOldItem -> setPlateZoneTypeTemporaryOldItem(it.formPairValue)

                is CarInfoEvent.ContinueClicked -> continueBtnClicks(it.formDataList)
            }
        }
    }

    /**
     * Accept and cancel differ only in category, 7 against 8.
     */
    private fun acceptChecked() {
        state.update(PlateUiStateTransform(7))
    }

    private fun cancelChecked() {
        state.update(PlateUiStateTransform(8))
    }

    private fun characterClickListener() {
        state.update(PlateUiStateTransform(category = 5))
    }

    private fun closeDialogListener() {
        state.update(PlateUiStateTransform(category = 10))
    }

    private fun continueBtnClicks(formDataList: ArrayList<*>) {
        // MutableSharedFlow.emit can suspend, so it runs in a coroutine tied to interactorScope
        // rather than blocking the event collector. It is cancelled along with that scope.
        interactorScope.launch {
            carInfoActions.emit(CarInfoActions.ContinueClicked(formDataList))
        }
    }

    private fun dismissPlateDialog() {
        // Dismissing uses UiStateReducer with 29, while opening the plate-type choice uses
        // PlateUiStateTransform with 19.
        state.update(UiStateReducer(29))
    }

    private fun handleBackButtonClick() {
        interactorScope.launch {
            carInfoActions.emit(CarInfoActions.NavigateBack)
        }
    }

    private fun plateTypeClick() {
        state.update(PlateUiStateTransform(19))
    }

    private fun plateTypeItemClick(plateType: PlateType) {
        // Each plate type maps to its own category: NORMAL to 0, OLD to 1 and NEW to 2.
        when (plateType) {
            PlateType.NORMAL -> state.update(PlateUiStateTransform(0))
            PlateType.OLD -> state.update(PlateUiStateTransform(1))
            PlateType.NEW -> state.update(PlateUiStateTransform(2))
        }
    }

    // An empty query restores the full list; otherwise the list is filtered by the text
    private fun searchInLists(text: String, typeFormPairValue: TypeFormPairValue) {
        // Reset and filter categories do not match for the same list. For example, typing "pe" in
        // the model search sends FilterUiStateFunction with category 0, and clearing it sends
        // ListsResetTransform with category 1. The color list filters with 1 and resets with 2.
        when (typeFormPairValue) {
            TypeFormPairValue.VEHICLE_MODEL -> {
                if (text.isEmpty())
                    state.update(ListsResetTransform(interactor = this, category = 1))
                else
                    state.update(
                        FilterUiStateFunction(
                            interactor = this,
                            text = text,
                            category = 0
                        )
                    )
            }

            TypeFormPairValue.VEHICLE_COLOR -> {
                if (text.isEmpty())
                    state.update(ListsResetTransform(interactor = this, category = 2))
                else
                    state.update(
                        FilterUiStateFunction(
                            interactor = this,
                            text = text,
                            category = 1
                        )
                    )
            }
        }
    }

    private fun setAge(year: String) {
        // Text fields share UiStateUpdater3 with a slot number: national id 0, plate A 1, owner
        // name 2, plate B 3, Iran id 4, inspection date 5, insurance date 6 and age 7.
        state.update(UiStateUpdater3(year, 7))
    }

    private fun setCarColor(color: DialogItem) {
        // Dialog selections share UiStateReducer4 with a slot number: model 0, old zone item 1,
        // character 2, new zone item 3 and color 4.
        state.update(UiStateReducer4(color, 4))
    }

    private fun setCarModel(model: DialogItem) {
        state.update(UiStateReducer4(model, 0))
    }

    private fun setCarOwnerName(name: String) {
        state.update(UiStateUpdater3(name, 2))
    }

    private fun setCarOwnerNationalId(nationalId: String) {
        state.update(UiStateUpdater3(nationalId, 0))
    }

    private fun setCharacterListener(formPairValue: DialogItem) {
        state.update(UiStateReducer4(formPairValue, 2))
    }

    // Index errors are emitted, not applied through update
    private fun setClearIndexError(index: Int) {
        // Indexes 0 to 6 map to index plus 21, so index 3 sends 24. Any other index, including
        // negative ones, does nothing.
        when (index) {
            0 -> state.emit(UiStateReducer(21))
            1 -> state.emit(UiStateReducer(22))
            2 -> state.emit(UiStateReducer(23))
            3 -> state.emit(UiStateReducer(24))
            4 -> state.emit(UiStateReducer(25))
            5 -> state.emit(UiStateReducer(26))
            6 -> state.emit(UiStateReducer(27))
            else -> {}
        }
    }

    private fun setInspectionDate(date: String) {
        state.update(UiStateUpdater3(date, 5))
    }

    private fun setInsuranceDate(date: String) {
        state.update(UiStateUpdater3(date, 6))
    }

    private fun setPlateA(plateA: String) {
        state.update(UiStateUpdater3(plateA, 1))
    }

    private fun setPlateB(plateB: String) {
        state.update(UiStateUpdater3(plateB, 3))
    }

    private fun setPlateIranId(plateIranId: String) {
        state.update(UiStateUpdater3(plateIranId, 4))
    }

    private fun setPlateZoneTypeTemporaryNewItem(formPairValue: DialogItem) {
        state.update(UiStateReducer4(formPairValue, 3))
    }

    private fun setPlateZoneTypeTemporaryOldItem(formPairValue: DialogItem) {
        state.update(UiStateReducer4(formPairValue, 1))
    }

    private fun setShowIndexError(index: Int) {
        // Same index range as clearing, but offset by 11 and using PlateUiStateTransform. For
        // example, index 4 sends 15. Out-of-range indexes are ignored.
        when (index) {
            0 -> state.emit(PlateUiStateTransform(11))
            1 -> state.emit(PlateUiStateTransform(12))
            2 -> state.emit(PlateUiStateTransform(13))
            3 -> state.emit(PlateUiStateTransform(14))
            4 -> state.emit(PlateUiStateTransform(15))
            5 -> state.emit(PlateUiStateTransform(16))
            6 -> state.emit(PlateUiStateTransform(17))
            else -> {}
        }
    }

    private fun showCarColorDialog() {
        // The dialog openers use categories 9 for color, 3 for model, 4 for inspection date and 6
        // for insurance date.
        state.update(PlateUiStateTransform(9))
    }

    private fun showCarModelDialog() {
        state.update(PlateUiStateTransform(3))
    }

    private fun showInspectionDateDialog() {
        state.update(PlateUiStateTransform(4))
    }

    private fun showInsuranceDateDialog() {
        state.update(PlateUiStateTransform(6))
    }

    private fun showPlateZoneTypeTemporaryNewItem() {
        // The new zone item opens through PlateUiStateTransform with 18.
        state.update(PlateUiStateTransform(18))
    }

    private fun showPlateZoneTypeTemporaryOLdItem() {
        // Unlike the new-item case, the old zone item opens through UiStateReducer with 28.
        state.update(UiStateReducer(28))
    }
}
