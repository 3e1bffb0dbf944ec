/*
 * Builds the Compose screen where a driver reviews and edits licence, vehicle and insurance
 * details for the petrol feature. PetrolUserInfoScreen reads PetrolUiState from the presenter
 * handler and renders it inside a collapsing-toolbar scaffold. Each user action goes back to the
 * handler as a UiEvent. The form is built from the current profile and config entity and is shown
 * only once both are present. Error and success snackbars each emit ClearMessage once they have
 * been shown.
 */
package app.core

import android.content.Context
import android.text.InputType
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import cab.snapp.driver.common.R
import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity
import cab.snapp.driver.models.dataAccessLayer.entities.profile.UserProfile

/**
 * Acts as the PetrolView for PetrolInteractor and as its own ComposeViewConstructor; it holds no
 * state, since all data comes from presenterHandler.uiState.
 */
class PetrolUserInfoScreen(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<PetrolUiState, PetrolUiEvent>
) : PetrolInteractor.PetrolView, ComposeViewConstructor {

    @Composable
    override fun View() {
        // Collecting with the lifecycle stops collection while the owner is below the started
        // state; any new state recomposes View.
        val state = presenterHandler.uiState.collectAsStateWithLifecycle()

        // Each callback below only wraps its arguments in a UiEvent and passes it to
        // presenterHandler.emit, so all handling happens outside this class; the lambdas are
        // recreated on every recomposition of View.
        val onFormItemClick: (Int) -> Unit = { index ->
            presenterHandler.emit(UiEvent.OnFormItemClick(index))
        }
        val onBack: () -> Unit = { presenterHandler.emit(UiEvent.Back) }
        val onDatePickerClick: (Int) -> Unit = { index ->
            presenterHandler.emit(UiEvent.OnDatePickerClick(index))
        }
        val onSubmit: (List<BaseInputState>) -> Unit = { inputStates ->
            presenterHandler.emit(UiEvent.OnSubmit(inputStates))
        }
        val onClickableTextClick: (BaseInputState, Int) -> Unit = { inputState, index ->
            presenterHandler.emit(UiEvent.OnClickableTextClick(inputState, index))
        }
        val onDialogItemSelect: (DialogItem, String) -> Unit = { item, fieldId ->
            presenterHandler.emit(UiEvent.OnDialogItemSelect(item, fieldId))
        }
        val onDismissDialog: () -> Unit = { presenterHandler.emit(UiEvent.OnDismissDialog) }
        val onSupportClick: (String) -> Unit = { url ->
            presenterHandler.emit(UiEvent.OnSupportClick(url))
        }

        BalyTheme {
            TextContainer(state.value.texts) {
                val toolbarState = rememberCollapsingToolbarScaffoldState()
                val scrollStrategy = ScrollStrategy.ExitUntilCollapsed

                // With enabled set to false, the scaffold does not collapse the toolbar in
                // response to body scrolling.
                CollapsingToolbarScaffold(
                    modifier = Modifier
                        .background(MaterialTheme.colors.background)
                        .fillMaxSize(),
                    state = toolbarState,
                    scrollStrategy = scrollStrategy,
                    enabled = false,
                    toolbarModifier = Modifier.collapsingToolbarShadow(toolbarState),
                    toolbar = {
                        CollapsingAppbar(
                            title = petrolTexts.userInformationPetrolPageTitle,
                            state = toolbarState,
                            onBack = onBack
                        )
                    },
                    body = {
                        Column(
                            modifier = Modifier
                                .background(MaterialTheme.colors.background)
                                .fillMaxSize()
                                .padding(
                                    start = dimensionResource(R.dimen.padding_standard),
                                    end = dimensionResource(R.dimen.padding_standard)
                                ),
                            verticalArrangement = Arrangement.Top
                        ) {
                            // If profile or config is null, the body stays an empty padded column.
                            // The !! below relies on this check, and state.value is read again
                            // inside it.
                            if (state.value.profile != null && state.value.config != null) {
                                // The form list is rebuilt from profile and config each time this
                                // block recomposes, so field values start from the profile data.
                                val formList = createFormData(
                                    state.value.profile!!,
                                    state.value.config!!,
                                    LocalContext.current
                                )

                                // Dialog selections, open-dialog indices, the loading flag and
                                // per-field errors come from state, not from the field objects.
                                // Because config is non-null here, a missing supportUrl becomes an
                                // empty string.
                                FormList(
                                    formList,
                                    state.value.selectedDrivingValidity,
                                    state.value.indexRadioDialog,
                                    state.value.selectedDrivingType,
                                    state.value.indexDatePickerDialog,
                                    state.value.onShowLoading,
                                    state.value.errorStateList,
                                    onSubmit,
                                    onClickableTextClick,
                                    onFormItemClick,
                                    onDatePickerClick,
                                    onDialogItemSelect,
                                    onDismissDialog,
                                    onSupportClick,
                                    state.value.config?.supportUrl.orEmpty()
                                )
                            }
                        }
                    }
                )

                // The error snackbar is composed only while errorMessage is non-null. A blank
                // message such as "  " is replaced by the generic petrolTexts.error.
                state.value.errorMessage?.let { errorMessage ->
                    SnackbarInApp(
                        message = if (errorMessage.isBlank()) petrolTexts.error else errorMessage,
                        style = SnackbarInAppType.Error,
                        show = true,
                        onShown = {
                            presenterHandler.emit(UiEvent.ClearMessage)
                        }
                    )
                }

                // The success snackbar is always composed, and onShowSubmitSuccessToast alone
                // decides whether it is shown.
                SnackbarInApp(
                    message = petrolTexts.userInfoConfirmed,
                    style = SnackbarInAppType.Success,
                    show = state.value.onShowSubmitSuccessToast,
                    onShown = {
                        presenterHandler.emit(UiEvent.ClearMessage)
                    }
                )
            }
        }
    }

    /**
     * The list order is the order in which FormList receives the fields. Ids such as
     * driving_validity and driving_type identify the fields, for example as the fieldId string in
     * OnDialogItemSelect.
     */
    @Composable
    private fun createFormData(
        profile: UserProfile,
        entity: ProfileConfigEntity,
        context: Context
    ): ArrayList<BaseInputState> =
        arrayListOf(
            LabelField().apply {
                id = "label_description"
                text = petrolTexts.userInfoDescription
            },
            TextInputField().apply {
                id = "driving_license_number"
                hint = petrolTexts.drivingNumberLabel
                // The regex requires exactly 10 digits, which matches maxInputCharacter 10 and the
                // numeric keyboard set by inputType.
                regex = "[0-9]{10}"
                error = petrolTexts.userInfoDrivingNumberError
                inputType = InputType.TYPE_CLASS_NUMBER
                callbackOnTextChange =
                    TextChangeCallback(textInputField = this, type = 2)
                // A missing licence or number gives an empty field; otherwise the number's
                // toString() text pre-fills it.
                value = profile.license?.number?.toString().orEmpty()
                maxInputCharacter = 10
            },
            TextInputField().apply {
                id = "vehicle_serial_number"
                hint = petrolTexts.vehicleSerialNumberLabel
                // Exactly 17 ASCII letters or digits are accepted, matching maxInputCharacter 17.
                regex = "[a-zA-Z0-9]{17}"
                error = petrolTexts.userInfoVehicleSerialNumberError
                inputType = InputType.TYPE_CLASS_TEXT
                callbackOnTextChange =
                    TextChangeCallback(textInputField = this, type = 0)
                value = profile.vehicleInfo?.vin.orEmpty()
                maxInputCharacter = 17
            },
            LabelField().apply {
                id = "[a-zA-Z0-9]{17}"
                text = petrolTexts.vehicleSerialNumberHelp
                // The label is marked clickable.
                clickable = true
            },
            TextInputField().apply {
                id = "insurance_code"
                hint = petrolTexts.insuranceCodeLabel
                // The regex requires exactly 11 digits, in line with maxInputCharacter 11.
                regex = "[0-9]{11}"
                error = petrolTexts.userInfoInsuranceCodeError
                inputType = InputType.TYPE_CLASS_NUMBER
                callbackOnTextChange =
                    TextChangeCallback(textInputField = this, type = 1)
                value = profile.vehicleInfo?.insurance?.number?.toString().orEmpty()
                maxInputCharacter = 11
            },
            DateDialogField().apply {
                id = "driving_issue_date"
                hint = petrolTexts.drivingIssueDateLabel
                error = petrolTexts.userInfoDrivingIssueDateError
                // A null issuanceDate passes calendarEx = null to getDateStringValue; otherwise
                // the date is first converted by getJalaliDateCalendarTool.
                value = getDateStringValue(
                    context = context,
                    calendarEx = profile.license?.issuanceDate?.let {
                        getJalaliDateCalendarTool(it)
                    }
                )
                // The config limit is negated. A maximumLicenseIssuanceDate of 3650 gives maxDay
                // -3650, and a missing value falls back to the same -3650.
                maxDay = entity.maximumLicenseIssuanceDate?.times(-1) ?: -3650
                // Date fields get an empty regex, unlike the text inputs above.
                regex = ""
            },
            TextDialogField().apply {
                id = "driving_validity"
                hint = petrolTexts.drivingValidityLabel
                error = petrolTexts.userInfoDrivingValidityError
                // Each validity entry becomes a DialogItem keyed by its toInt(); an entry whose
                // toInt() is 5 yields key 5 and the label "5 " followed by userInfoYear. A null
                // validity list leaves items untouched.
                entity.validity?.map {
                    DialogItem(
                        key = it.toInt(),
                        value = "${it.toInt()} ${petrolTexts.userInfoYear}"
                    )
                }?.let { items = it as ArrayList<DialogItem> }
                // A validFor whose toInt() is zero or negative pre-selects nothing, and the field
                // keeps its default value.
                profile.license?.validFor?.takeIf { it.toInt() > 0 }
                    ?.let { selected ->
                        value = DialogItem(
                            key = selected.toInt(),
                            value = "${selected.toInt()} ${petrolTexts.userInfoYear}"
                        )
                    }
            },
            TextDialogField().apply {
                id = "driving_type"
                hint = petrolTexts.drivingTypeLabel
                error = petrolTexts.userInfoDrivingTypeError
                // Types without an id or a value are dropped, so the !! in the mapping cannot
                // throw.
                entity.types?.filter { it.id != null }
                    ?.filter { it.value != null }
                    ?.map {
                        DialogItem(key = it.id!!, value = it.value!!)
                    }?.let { dialogItems ->
                        items = dialogItems as ArrayList<DialogItem>
                        // The pre-selection compares each item's display value with the licence
                        // type's name. With no match, or no licence type, value is left unset.
                        dialogItems.find { it.value == profile.license?.type?.name }
                            ?.let { value = it }
                    }
            },
            DateDialogField().apply {
                id = "insurance_date"
                hint = petrolTexts.insuranceExpireDateLabel2
                error = petrolTexts.userInfoInsuranceExpireDateError
                value = getDateStringValue(
                    context = context,
                    calendarEx = profile.vehicleInfo?.insurance?.expiration?.let {
                        getJalaliDateCalendarTool(it)
                    }
                )
                // Unlike the issuance date, this limit is used as given, defaulting to 365.
                // hasReverseDate is set to true only on this date field.
                maxDay = entity.maximumInsuranceDate ?: 365
                hasReverseDate = true
                regex = ""
            },
            ButtonField().apply {
                id = "submit"
                text = petrolTexts.submit
                // The button's click does nothing here; FormList receives onSubmit as a separate
                // argument.
                click = {}
            }
        )

    /**
     * onAttach and onDetach do no work; the screen's behaviour lives entirely in View.
     */
    override fun onAttach() {

    }

    override fun onDetach() {

    }

    /**
     * Returns the screen itself, which also implements ComposeViewConstructor.
     */
    override val composeViewConstructor: ComposeViewConstructor get() = this

    companion object {
        const val CLICKABLE_TEXT_START_INDEX = 14
    }

}
