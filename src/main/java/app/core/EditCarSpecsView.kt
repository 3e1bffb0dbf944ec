/*
 * Renders the Compose screen for editing car specifications from a state stream that a presenter
 * drives. EditCarSpecsView collects EditCarSpecsUiState from its PresenterHandler, builds one
 * remembered callback per user action that forwards to the presenter, and hands the state and
 * callbacks to CollapsingScaffold. CollapsingScaffold lays out the collapsing app bar, the
 * snackbars chosen from state fields, the form body and the dialogs, then lays a loading screen
 * over them. State flows down from the presenter and events flow back up through the callbacks;
 * the view keeps no form values of its own, only the toolbar scroll state. Each dialog is composed
 * on every pass and is shown or hidden by a boolean field of the state.
 */
package app.core

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity
import cab.snapp.driver.profile.units.carspecs.ui.component.TypeFormPairValue
import cab.snapp.driver.profile.units.carspecs.ui.component.TypeOfImageCapture
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Acts both as the screen's view contract and as its own ComposeViewConstructor, so whoever asks
 * for the constructor gets this same instance and calls View() on it.
 */
internal class EditCarSpecsView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<EditCarSpecsUiState, EditCarSpecsUpdate>
) : EditCarSpecsScreen.EditCarSpecsView, ComposeViewConstructor {

    /**
     * Points at this instance rather than a separate object, which is why the class also
     * implements ComposeViewConstructor.
     */
    override val composeViewConstructor: ComposeViewConstructor = this

    /**
     * Attach and detach need no work here because all wiring happens inside View(); the callbacks
     * look up the presenter only when they fire.
     */
    override fun onAttach() {}
    override fun onDetach() {}

    /**
     * Turns each user action into a call on presenterHandler.presenter through the safe-call
     * operator, so an event that arrives while the presenter is null does nothing instead of
     * throwing. Each lambda reads presenter when it is invoked, not when it is created, so a
     * presenter set later is still reached by the same lambda. Wrapping every lambda in
     * remember(presenterHandler) keeps its identity across recompositions while the handler
     * instance stays the same, which lets the children that receive it skip recomposition when
     * only unrelated state changes.
     */
    @Composable
    override fun View() {
        // Collects the presenter's state only while the lifecycle is at least STARTED; reading
        // uiState.value below subscribes this composable, so every new state recomposes the
        // screen.
        val uiState = presenterHandler.uiState.collectAsStateWithLifecycle()
        val onClickOnPlateType: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onClickOnPlateType() }
        }
        val onClickOnCharacter: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onClickOnCharacter() }
        }
        val onOpenCarInfoVehicleModel: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onClickOnCarInfoVehicleModel() }
        }
        val onOpenCarInfoVehicleColor: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onClickOnCarInfoVehicleColor() }
        }
        val onOpenCarInfoVehicleProductionYear: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onClickOnCarInfoVehicleProductionYear() }
        }
        val onOpenCarInfoVehicleFuelType: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onClickOnCarInfoVehicleFuelType() }
        }
        val onPermanentPlateTypeSelected: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onPermanentPlateTypeSelected() }
        }
        // The two temporary plate-type callbacks carry the chosen ProfileConfigEntity, and the old
        // and new configurations go to separate presenter methods.
        val onPlateTypeTemporaryNewConfigSelected: (ProfileConfigEntity) -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onTemporaryPlateTypeNewConfigSelectedAction(it) }
        }
        val onPlateTypeTemporaryOldConfigSelected: (ProfileConfigEntity) -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onTemporaryPlateTypeOldConfigSelectedAction(it) }
        }
        val onOpenTemporaryOldZone: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onClickOnTemporaryOldZone() }
        }
        // The zone, car-info and character item callbacks forward the DialogItem that was tapped
        // in the matching dialog.
        val onClickOnTemporaryOldZoneItem: (DialogItem) -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onTemporaryOldZoneItemSelected(it) }
        }
        val onOpenTemporaryNewZone: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onClickOnTemporaryNewZone() }
        }
        val onClickOnTemporaryNewZoneItem: (DialogItem) -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onTemporaryNewZoneItemSelected(it) }
        }
        val onClickOnCarInfoVehicleModelItem: (DialogItem) -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onCarInfoVehicleModelSelected(it) }
        }
        val onClickOnCarInfoVehicleColorItem: (DialogItem) -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onCarInfoVehicleColorSelected(it) }
        }
        val onClickOnCarInfoVehicleProductionYearItem: (DialogItem) -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onCarInfoVehicleProductionYearSelected(it) }
        }
        val onClickOnCarInfoVehicleFuelTypeItem: (DialogItem) -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onCarInfoVehicleFuelTypeSelected(it) }
        }
        val onDismissDialog: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onDismissDialog() }
        }
        // The four plate-part callbacks each get the full current text of their field and route it
        // to a separate presenter method, one per part.
        val onPlateFirstPartChange: (String) -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onPlateFirstPartChanged(it) }
        }
        // Receives the capture type, the file path and a Uri that may be null, and passes all
        // three to the presenter unchanged.
        val onSelectedPhotoFilePaths: (TypeOfImageCapture, String, Uri?) -> Unit = remember(presenterHandler) {
            { type, path, uri -> presenterHandler.presenter?.onImageSelected(type, path, uri) }
        }
        val onDismissErrorSnackBar: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.dismissErrorSnackBar() }
        }
        val onPlateSecondPartChange: (String) -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onPlateSecondPartChanged(it) }
        }
        val onPlateThirdPartChange: (String) -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onPlateThirdPartChanged(it) }
        }
        val onPlateFourthPartChange: (String) -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onPlateFourthPartChanged(it) }
        }
        val onClickOnCharacterItem: (DialogItem) -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.clickOnCharacterItemAction(it) }
        }
        val onBackPress: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.onBackPressed() }
        }
        val onCaptureImage: (TypeOfImageCapture, String) -> Unit = remember(presenterHandler) {
            { type, path -> presenterHandler.presenter?.onCaptureImage(type, path) }
        }
        // Takes a text value, an optional list of DialogItem and the TypeFormPairValue that tells
        // the presenter which form field the values belong to.
        val onFormPairValuesSelected: (String, List<DialogItem>?, TypeFormPairValue) -> Unit =
            remember(presenterHandler) {
                { value, items, type -> presenterHandler.presenter?.onFormValuesSelected(value, items, type) }
            }
        val onClickOnDone: () -> Unit = remember(presenterHandler) {
            { presenterHandler.presenter?.clickedOnDoneAction() }
        }
        // TextContainer receives the texts held in the current state and wraps the whole scaffold,
        // so a state with new texts recomposes the screen along with it.
        BalyTheme {
            TextContainer(uiState.value.texts) {
                // onFormPairValuesSelected is passed as a reference to its invoke function rather
                // than as the remembered lambda itself; calls still end in the same presenter
                // method.
                CollapsingScaffold(
                    uiState = uiState.value,
                    onClickOnPlateType = onClickOnPlateType,
                    onClickOnCharacter = onClickOnCharacter,
                    onOpenCarInfoVehicleModel = onOpenCarInfoVehicleModel,
                    onOpenCarInfoVehicleColor = onOpenCarInfoVehicleColor,
                    onOpenCarInfoVehicleProductionYear = onOpenCarInfoVehicleProductionYear,
                    onOpenCarInfoVehicleFuelType = onOpenCarInfoVehicleFuelType,
                    onPlateTypeTemporaryNewConfigSelected = onPlateTypeTemporaryNewConfigSelected,
                    onPlateTypeTemporaryOldConfigSelected = onPlateTypeTemporaryOldConfigSelected,
                    onPermanentPlateTypeSelected = onPermanentPlateTypeSelected,
                    onOpenTemporaryNewZone = onOpenTemporaryNewZone,
                    onOpenTemporaryOldZone = onOpenTemporaryOldZone,
                    onClickOnTemporaryNewZoneItem = onClickOnTemporaryNewZoneItem,
                    onClickOnTemporaryOldZoneItem = onClickOnTemporaryOldZoneItem,
                    onClickOnCarInfoVehicleModelItem = onClickOnCarInfoVehicleModelItem,
                    onClickOnCarInfoVehicleColorItem = onClickOnCarInfoVehicleColorItem,
                    onClickOnCarInfoVehicleProductionYearItem = onClickOnCarInfoVehicleProductionYearItem,
                    onClickOnCarInfoVehicleFuelTypeItem = onClickOnCarInfoVehicleFuelTypeItem,
                    onDismissDialog = onDismissDialog,
                    onFormPairValuesSelected = onFormPairValuesSelected::invoke,
                    onSelectedPhotoFilePaths = onSelectedPhotoFilePaths,
                    onDismissErrorSnackBar = onDismissErrorSnackBar,
                    onCaptureImage = onCaptureImage,
                    onClickOnDone = onClickOnDone,
                    onPlateFirstPartChange = onPlateFirstPartChange,
                    onClickOnCharacterItem = onClickOnCharacterItem,
                    onPlateFourthPartChange = onPlateFourthPartChange,
                    onPlateThirdPartChange = onPlateThirdPartChange,
                    onPlateSecondPartChange = onPlateSecondPartChange,
                    onBackPress = onBackPress
                )
            }
        }
    }

    /**
     * These are compile-time constants, so their values are inlined into any code that reads them
     * through EditCarSpecsView.
     */
    companion object {
        const val PLATE_IRAN_ID_LENGTH = 2
        const val PLATE_NORMAL_PART_A_LENGTH = 2
        const val PLATE_PART_B_LENGTH = 3
        const val PLATE_ZONE_PART_A_LENGTH = 5
    }

    /**
     * Builds the screen layout from one state snapshot and the callbacks it is given, keeping no
     * state except the toolbar scroll state. The body is drawn in order: snackbars first, then the
     * form, then the dialogs, so several snackbars can be composed at once when several error
     * fields are set together. The full-screen loader is the last child of the outer Box, so Box
     * stacks it above the scaffold while showFullScreenLoading is true.
     */
    @Composable
    fun CollapsingScaffold(
        uiState: EditCarSpecsUiState,
        onClickOnPlateType: () -> Unit,
        onClickOnCharacter: () -> Unit,
        onOpenCarInfoVehicleModel: () -> Unit,
        onOpenCarInfoVehicleColor: () -> Unit,
        onOpenCarInfoVehicleProductionYear: () -> Unit,
        onOpenCarInfoVehicleFuelType: () -> Unit,
        onPlateTypeTemporaryNewConfigSelected: (ProfileConfigEntity) -> Unit,
        onPlateTypeTemporaryOldConfigSelected: (ProfileConfigEntity) -> Unit,
        onPermanentPlateTypeSelected: () -> Unit,
        onOpenTemporaryNewZone: () -> Unit,
        onOpenTemporaryOldZone: () -> Unit,
        onClickOnTemporaryNewZoneItem: (DialogItem) -> Unit,
        onClickOnTemporaryOldZoneItem: (DialogItem) -> Unit,
        onClickOnCarInfoVehicleModelItem: (DialogItem) -> Unit,
        onClickOnCarInfoVehicleColorItem: (DialogItem) -> Unit,
        onClickOnCarInfoVehicleProductionYearItem: (DialogItem) -> Unit,
        onClickOnCarInfoVehicleFuelTypeItem: (DialogItem) -> Unit,
        onDismissDialog: () -> Unit,
        onFormPairValuesSelected: (String, List<DialogItem>?, TypeFormPairValue) -> Unit,
        onSelectedPhotoFilePaths: (TypeOfImageCapture, String, Uri?) -> Unit,
        onDismissErrorSnackBar: () -> Unit,
        onCaptureImage: (TypeOfImageCapture, String) -> Unit,
        onClickOnDone: () -> Unit,
        onPlateFirstPartChange: (String) -> Unit,
        onClickOnCharacterItem: (DialogItem) -> Unit,
        onPlateFourthPartChange: (String) -> Unit,
        onPlateThirdPartChange: (String) -> Unit,
        onPlateSecondPartChange: (String) -> Unit,
        onBackPress: () -> Unit
    ) {
        // The same scroll state object drives the scaffold, the toolbar shadow and the app bar, so
        // all three follow one collapse position.
        val scrollState = rememberCollapsingToolbarScaffoldState()

        Box(modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)) {
            // ExitUntilCollapsed shrinks the toolbar as the body scrolls up, and the shadow
            // modifier reads the same state so the shadow follows the collapse.
            CollapsingToolbarScaffold(
                modifier = Modifier.background(color = MaterialTheme.colors.background),
                state = scrollState,
                scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                toolbarModifier = Modifier.collapsingToolbarShadow(scrollState),
                toolbar = {
                    CollapsingAppbar(
                        title = editCarSpecsTexts.editUserInformationEditVehicleInfo,
                        state = scrollState,
                        onBack = onBackPress,
                    )
                },
                body = {
                    if (uiState.showOnCreateImageTempFileError) {
                        // Shown while showOnCreateImageTempFileError is true; closing it calls the
                        // same dismiss callback as every other error snackbar here.
                        ShowSnackbar(
                            message = editCarSpecsTexts.carInfoLoadImageError,
                            onClose = onDismissErrorSnackBar
                        )
                    }
                    uiState.errorMessage?.let {
                        // A null errorMessage shows nothing, while a message that is present but
                        // empty falls back to the generic text, for example "" shows
                        // editCarSpecsTexts.error and "Timeout" shows "Timeout".
                        ShowSnackbar(
                            message = if (it.isEmpty()) editCarSpecsTexts.error else it,
                            onClose = onDismissErrorSnackBar
                        )
                    }
                    if (uiState.submitSuccessfully)
                        SnackbarInApp(
                            show = uiState.submitSuccessfully,
                            message = editCarSpecsTexts.carInfoUploadSuccess,
                            style = SnackbarInAppType.Success,
                            onShown = onDismissErrorSnackBar
                        )
                    uiState.onImageUploadError?.let {
                        // The second value is the upload error code
                        when (it.second) {
                            // Only the error code picks the message; the first value of the pair
                            // is not read here. For example, a pair whose second value is 1149
                            // shows carInfoUploadErrorFileSize, while 999 falls through to the
                            // generic carInfoUploadError.
                            1148 -> ShowSnackbar(
                                message = editCarSpecsTexts.carInfoUploadErrorMimeType,
                                onClose = onDismissErrorSnackBar
                            )
                            // Each matched code maps to exactly one text; the when returns on the
                            // first match, so no error pair can show two upload snackbars.
                            1149 -> ShowSnackbar(
                                message = editCarSpecsTexts.carInfoUploadErrorFileSize,
                                onClose = onDismissErrorSnackBar
                            )
                            // Any code not listed above, including a new one from the server,
                            // still reaches the else branch, so an upload error always shows some
                            // message.
                            1150 -> ShowSnackbar(
                                message = editCarSpecsTexts.carInfoUploadErrorPendingRequest,
                                onClose = onDismissErrorSnackBar
                            )
                            else -> ShowSnackbar(
                                message = editCarSpecsTexts.carInfoUploadError,
                                onClose = onDismissErrorSnackBar
                            )
                        }
                    }
                    EditCarSpecsBody(
                        uiState,
                        onClickOnPlateType,
                        onClickOnCharacter,
                        onOpenCarInfoVehicleModel,
                        onOpenCarInfoVehicleColor,
                        onOpenCarInfoVehicleProductionYear,
                        onOpenCarInfoVehicleFuelType,
                        onOpenTemporaryNewZone,
                        onOpenTemporaryOldZone,
                        onSelectedPhotoFilePaths,
                        onCaptureImage,
                        onClickOnDone,
                        onPlateFirstPartChange,
                        onPlateSecondPartChange,
                        onPlateThirdPartChange,
                        onPlateFourthPartChange
                    )

                    Dialogs(
                        uiState = uiState,
                        onPermanentPlateTypeSelected = onPermanentPlateTypeSelected,
                        onPlateTypeTemporaryNewConfigSelected = onPlateTypeTemporaryNewConfigSelected,
                        onPlateTypeTemporaryOldConfigSelected = onPlateTypeTemporaryOldConfigSelected,
                        onClickOnCarInfoVehicleModelItem = onClickOnCarInfoVehicleModelItem,
                        onClickOnCharacterItem = onClickOnCharacterItem,
                        onDismiss = onDismissDialog,
                        onFormPairValuesSelected = onFormPairValuesSelected,
                        onClickOnCarInfoVehicleColorItem = onClickOnCarInfoVehicleColorItem,
                        onClickOnCarInfoVehicleProductionYearItem = onClickOnCarInfoVehicleProductionYearItem,
                        onClickOnCarInfoVehicleFuelTypeItem = onClickOnCarInfoVehicleFuelTypeItem,
                        onClickOnTemporaryNewZoneItem = onClickOnTemporaryNewZoneItem,
                        onClickOnTemporaryOldZoneItem = onClickOnTemporaryOldZoneItem
                    )
                }
            )

            // Drawn after the scaffold inside the same Box, so it covers the form and dialogs
            // while the flag is set.
            if (uiState.showFullScreenLoading) {
                LoadingScreen()
            }
        }
    }

    /**
     * Every snackbar routed through here uses the Error style and show = true, so whether it
     * appears is decided entirely by the caller's if or let around it. The close callback is wired
     * to SnackbarInApp's onShown parameter.
     */
    @Composable
    fun ShowSnackbar(
        message: String,
        onClose: () -> Unit
    ) {
        // The success snackbar in CollapsingScaffold calls SnackbarInApp directly instead, because
        // it needs the Success style.
        SnackbarInApp(
            show = true,
            message = message,
            style = SnackbarInAppType.Error,
            onShown = onClose
        )
    }

    /**
     * Composes every dialog on each pass and leaves visibility to each dialog's isEnable flag, so
     * opening or closing one is only a change of state in the presenter. All dialogs share one
     * onDismiss callback, so the presenter must work out for itself which dialog was closed.
     */
    @Composable
    fun Dialogs(
        uiState: EditCarSpecsUiState,
        onPermanentPlateTypeSelected: () -> Unit,
        onPlateTypeTemporaryNewConfigSelected: (ProfileConfigEntity) -> Unit,
        onPlateTypeTemporaryOldConfigSelected: (ProfileConfigEntity) -> Unit,
        onClickOnCarInfoVehicleModelItem: (DialogItem) -> Unit,
        onClickOnCharacterItem: (DialogItem) -> Unit,
        onDismiss: () -> Unit,
        onFormPairValuesSelected: (String, List<DialogItem>?, TypeFormPairValue) -> Unit,
        onClickOnCarInfoVehicleColorItem: (DialogItem) -> Unit,
        onClickOnCarInfoVehicleProductionYearItem: (DialogItem) -> Unit,
        onClickOnCarInfoVehicleFuelTypeItem: (DialogItem) -> Unit,
        onClickOnTemporaryNewZoneItem: (DialogItem) -> Unit,
        onClickOnTemporaryOldZoneItem: (DialogItem) -> Unit
    ) {
        // The plate-type dialog's callback object bundles the permanent choice, the two temporary
        // configuration choices and the whole state, so the dialog can read the configurations
        // from the state.
        PlateTypeDialogView(
            isEnable = uiState.showPlateTypeDialog,
            onSelect = PlateTypeDialogCallback(
                onClickOnPlate = onPermanentPlateTypeSelected,
                uiState = uiState,
                onTemporaryPlateTypeNewConfigSelected = onPlateTypeTemporaryNewConfigSelected,
                onTemporaryPlateTypeOldConfigSelected = onPlateTypeTemporaryOldConfigSelected
            ),
            onDismiss = onDismiss
        )
        // The character picker lists uiState.characterItemsList and sends the chosen item to the
        // presenter.
        CharacterDialogView(
            isEnable = uiState.showCharacterDialog,
            list = uiState.characterItemsList,
            onSelect = onClickOnCharacterItem,
            onDismiss = onDismiss
        )
        // Model, color and production-year dialogs pass onFormPairValuesSelected together with
        // their own TypeFormPairValue, so one presenter method can tell which field the values
        // came from.
        FormPairValuesDialog(
            list = uiState.carInfoVehicleModelList,
            isEnable = uiState.showCarInfoVehicleModel,
            searchTitle = editCarSpecsTexts.carInfoVehicleModel,
            onItemSelected = { onClickOnCarInfoVehicleModelItem(it) },
            onDismiss = onDismiss,
            onFormPairValuesSelected = onFormPairValuesSelected,
            typeFormPairValue = TypeFormPairValue.VEHICLE_MODEL
        )
        FormPairValuesDialog(
            list = uiState.carInfoVehicleColorList,
            isEnable = uiState.showCarInfoVehicleColor,
            searchTitle = editCarSpecsTexts.carInfoVehicleColor,
            onItemSelected = { onClickOnCarInfoVehicleColorItem(it) },
            onDismiss = onDismiss,
            onFormPairValuesSelected = onFormPairValuesSelected,
            typeFormPairValue = TypeFormPairValue.VEHICLE_COLOR
        )
        // Production year, fuel type and both zone pickers turn off search with searchEnabled =
        // false, while model and color keep the dialog's default for it.
        FormPairValuesDialog(
            list = uiState.carInfoVehicleProductionYearList,
            isEnable = uiState.showCarInfoVehicleProductionYear,
            searchTitle = editCarSpecsTexts.carInfoVehicleProductionYear,
            onItemSelected = { onClickOnCarInfoVehicleProductionYearItem(it) },
            searchEnabled = false,
            onDismiss = onDismiss,
            onFormPairValuesSelected = onFormPairValuesSelected,
            typeFormPairValue = TypeFormPairValue.PRODUCTION_YEAR
        )
        // Fuel type leaves out onFormPairValuesSelected and typeFormPairValue, so
        // FormPairValuesDialog uses its default values for both.
        FormPairValuesDialog(
            list = uiState.carInfoVehicleFuelTypeList,
            isEnable = uiState.showCarInfoVehicleFuelType,
            searchTitle = editCarSpecsTexts.carInfoVehicleFuelType,
            onItemSelected = { onClickOnCarInfoVehicleFuelTypeItem(it) },
            searchEnabled = false,
            onDismiss = onDismiss
        )
        // The two zone pickers share the zone title and differ only in their item list, their
        // visibility flag and the presenter method they call.
        FormPairValuesDialog(
            list = uiState.plateZoneTypeTemporaryNewItems,
            isEnable = uiState.showPlateZoneTypeTemporaryNewItem,
            searchTitle = editCarSpecsTexts.zone,
            onItemSelected = { onClickOnTemporaryNewZoneItem(it) },
            searchEnabled = false,
            onDismiss = onDismiss
        )
        // Like the new-zone picker, this one leaves out onFormPairValuesSelected and
        // typeFormPairValue, so the dialog's defaults apply to both.
        FormPairValuesDialog(
            list = uiState.plateZoneTypeTemporaryOldItems,
            isEnable = uiState.showPlateZoneTypeTemporaryOldItem,
            searchTitle = editCarSpecsTexts.zone,
            onItemSelected = { onClickOnTemporaryOldZoneItem(it) },
            searchEnabled = false,
            onDismiss = onDismiss
        )
    }
}
