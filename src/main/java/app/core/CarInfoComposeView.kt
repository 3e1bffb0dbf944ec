package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.driver.auth.R
import cab.snapp.driver.common.compose.components.carComponents.PlateType
import cab.snapp.driver.common.compose.components.carComponents.TypeFormPairValue

/**
 * Compose view of the signup's car-info step: the car form (CarFormLazyContent) and its pickers;
 * continue reports each field's check and hands the fields on when all pass.
 */
class CarInfoComposeView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<CarFormUiState, CarInfoEvent>,
) : CarInfoInteractor.CarInfoHost, ComposeViewConstructor {

    private fun send(event: CarInfoEvent) = presenterHandler.handleEvent(event)

    @Composable
    override fun View() {
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        Column(Modifier.fillMaxSize().background(MaterialTheme.colors.background).padding(16.dp)) {
            IconButton(onClick = { send(CarInfoEvent.BackClick) }) {
                Icon(painter = painterResource(R.drawable.arrow_back), contentDescription = null)
            }
            Text(text = stringResource(R.string.signup_car_info_title), style = MaterialTheme.typography.h5)
            LazyColumn(
                content = CarFormLazyContent(
                    plateTypeClick = { send(CarInfoEvent.PlateTypeClick) },
                    uiState = uiState,
                    onCharacterClickListener = { send(CarInfoEvent.CharacterClick) },
                    showPlateZoneTypeTemporaryNewItem = { send(CarInfoEvent.ShowPlateZoneTypeTemporaryNewItem) },
                    showPlateZoneTypeTemporaryOldItem = { send(CarInfoEvent.ShowPlateZoneTypeTemporaryOldItem) },
                    setPlateA = { send(CarInfoEvent.PlateAChanged(it)) },
                    setPlateB = { send(CarInfoEvent.PlateBChanged(it)) },
                    setPlateIranId = { send(CarInfoEvent.PlateIranIdChanged(it)) },
                    showCarModelDialog = { send(CarInfoEvent.ShowCarModelDialog) },
                    showCarColorDialog = { send(CarInfoEvent.ShowCarColorDialog) },
                    setAge = { send(CarInfoEvent.AgeChanged(if (it == 0) "" else it.toString())) },
                    inspectionDateDialogClick = { send(CarInfoEvent.ShowInspectionDateDialog) },
                    insuranceDateDialogClick = { send(CarInfoEvent.ShowInsuranceDateDialog) },
                    acceptClick = { send(CarInfoEvent.AcceptChecked) },
                    cancelClick = { send(CarInfoEvent.CancelChecked) },
                    setCarOwnerName = { send(CarInfoEvent.CarOwnerNameChanged(it)) },
                    setCarOwnerNationalId = { send(CarInfoEvent.CarOwnerNationalIdChanged(it)) },
                    onContinueButtonClick = { onContinue(uiState) },
                ),
            )
        }
        Pickers(uiState)
    }

    @Composable
    private fun Pickers(uiState: CarFormUiState) {
        val close = { send(CarInfoEvent.CloseDialog) }
        when {
            uiState.showPlateTypeDialog -> SignupChoiceDialog(
                stringResource(R.string.signup_car_plate_type_hint), PlateItemCatalog.plateTypeItems, uiState.plateItem,
                { send(CarInfoEvent.PlateTypeItemClick(PlateType.values()[PlateItemCatalog.plateTypeItems.indexOf(it)])) },
                { send(CarInfoEvent.DismissPlateDialog) },
            )
            uiState.showCharacterDialog -> SignupChoiceDialog(
                stringResource(R.string.signup_car_plate_character_hint), PlateItemCatalog.plateCharItems, uiState.plateCharacter,
                { send(CarInfoEvent.CharacterSelected(it)) }, close,
            )
            uiState.showZoneNewDialog -> SignupChoiceDialog(
                stringResource(R.string.signup_car_plate_zone_hint), PlateItemCatalog.plateCharFreeZoneNewItems, uiState.zoneNew,
                { send(CarInfoEvent.PlateZoneTypeTemporaryNewItem(it)) }, close,
            )
            uiState.showZoneOldDialog -> SignupChoiceDialog(
                stringResource(R.string.signup_car_plate_zone_hint), PlateItemCatalog.plateCharFreeZoneOldItems, uiState.zoneOld,
                { send(CarInfoEvent.PlateZoneTypeTemporaryOldItem(it)) }, close,
            )
            uiState.showModelDialog -> SignupChoiceDialog(
                stringResource(R.string.signup_car_model_hint), uiState.carModels, uiState.model,
                { send(CarInfoEvent.CarModelChanged(it)) }, close,
                onSearch = { send(CarInfoEvent.SearchInLists(it, TypeFormPairValue.VEHICLE_MODEL)) },
            )
            uiState.showColorDialog -> SignupChoiceDialog(
                stringResource(R.string.signup_car_color_hint), uiState.carColors, uiState.color,
                { send(CarInfoEvent.CarColorChanged(it)) }, close,
                onSearch = { send(CarInfoEvent.SearchInLists(it, TypeFormPairValue.VEHICLE_COLOR)) },
            )
            uiState.showInspectionDialog -> SignupDateDialog(
                stringResource(R.string.singup_confirm_title_inspection_exp_date), uiState.inspectionDate,
                { send(CarInfoEvent.InspectionDateChanged(it)) }, close,
            )
            uiState.showInsuranceDialog -> SignupDateDialog(
                stringResource(R.string.singup_confirm_title_insurance_exp_date), uiState.insuranceDate,
                { send(CarInfoEvent.InsuranceDateChanged(it)) }, close,
            )
        }
    }

    private fun onContinue(state: CarFormUiState) {
        val plateDone = when (state.plateType) {
            PlateType.NORMAL -> state.plateA.length == 2 && state.plateCharacter != null && state.plateB.length == 3 && state.plateIranId.length == 2
            PlateType.OLD -> state.zoneOld != null && state.plateA.isNotEmpty()
            PlateType.NEW -> state.zoneNew != null && state.plateA.isNotEmpty()
        }
        val checks = listOf(
            plateDone,
            state.model != null,
            state.color != null,
            state.year.length == 4,
            state.inspectionDate.isNotEmpty(),
            state.insuranceDate.isNotEmpty(),
            state.isOwner == true || (state.isOwner == false && state.ownerName.isNotBlank() && state.ownerNationalId.length == 10),
        )
        checks.forEachIndexed { index, valid -> send(if (valid) CarInfoEvent.ClearIndexError(index) else CarInfoEvent.ShowIndexError(index)) }
        if (!checks.all { it }) return
        fun text(key: String, value: String) = TextInputField().apply { id = key; this.value = value }
        fun item(key: String, value: DialogItem) = TextDialogField(value = value).apply { id = key }
        val fields = arrayListOf<BaseInputState>(item("plate_type", state.plateItem), text("plate_part_a", state.plateA))
        when (state.plateType) {
            PlateType.NORMAL -> fields += listOf(item("plate_character", state.plateCharacter!!), text("plate_part_b", state.plateB), text("plate_iran_id", state.plateIranId))
            PlateType.OLD -> fields += item("plate_zone", state.zoneOld!!)
            PlateType.NEW -> fields += item("plate_zone", state.zoneNew!!)
        }
        fields += listOf(
            item("vehicle_model", state.model!!), item("vehicle_color", state.color!!), text("production_year", state.year),
            text("inspection_exp_date", state.inspectionDate), text("insurance_exp_date", state.insuranceDate),
            text(SignupRequestFields.ROLE, if (state.isOwner == true) SignupConfirmPresenter.IS_OWNER else SignupConfirmPresenter.IS_NOT_OWNER),
        )
        if (state.isOwner == false) fields += listOf(text("owner_name", state.ownerName), text("owner_national_code", state.ownerNationalId))
        send(CarInfoEvent.ContinueClicked(fields))
    }

    override val composeViewConstructor: ComposeViewConstructor get() = this
    override fun onAttach() = Unit
    override fun onDetach() = Unit
}
