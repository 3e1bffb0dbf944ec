/*
 * Runs a vehicle-specs edit form: it loads the profile config and the current edit request from
 * VehicleInfoManager, turns them into dialog item lists and preselected values, and keeps
 * everything in one EditCarSpecsUiState held by a StateProducer. Loading starts from onAttach, or
 * from a matching deep link, and goes through loadConfig, then fetchEditVehicleInfo or
 * getEditVehicleInfo, and ends in buildFormItems. UI callbacks change the state only through
 * state.update. submit validates that state, maps display values back to keys and hands a string
 * map to requestSubmitInput, which emits DETACH on success. The three shared item lists are filled
 * only by buildFormItems, so search and submit key lookups find nothing until a load has
 * succeeded.
 */
package app.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import cab.snapp.driver.models.dataAccessLayer.entities.EditProfileInfoStatusEnum
import cab.snapp.driver.models.dataAccessLayer.entities.EditVehicleInfoEntity
import cab.snapp.driver.models.dataAccessLayer.entities.EditVehicleInfoPayloadEntity
import cab.snapp.driver.models.dataAccessLayer.entities.KeyNameEntity
import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.carspecs.api.EditCarSpecsActions
import cab.snapp.driver.profile.units.carspecs.dehkhoda.EditCarSpecsTexts
import cab.snapp.driver.profile.units.carspecs.ui.component.ErrorType
import cab.snapp.driver.profile.units.carspecs.ui.component.PlateType
import cab.snapp.driver.profile.units.carspecs.ui.component.TypeFormPairValue
import cab.snapp.driver.profile.units.carspecs.ui.component.TypeOfImageCapture
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

/**
 * Every user action below is applied by copying the current EditCarSpecsUiState inside
 * state.update rather than by mutating fields in place.
 */
class EditCarSpecsScreen :
    UnitPresenterBase<EditCarSpecsScreen, EditCarSpecsRouter, EditCarSpecsScreen.EditCarSpecsView, VehicleInfoManager, EditCarSpecsTexts, ProfileDehkhodaKeys>() {

    interface EditCarSpecsView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override fun onAttach()
        override fun onDetach()
        override val navigatorContainer: NavigatorContainer
    }

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<EditCarSpecsTexts, ProfileDehkhodaKeys>>

    /**
     * The single holder of form state: reads go through state.value, writes through state.update,
     * and submit reads the snapshot from presenterHandler.uiState.
     */
    @Inject
    lateinit var state: StateProducer<EditCarSpecsUiState, EditCarSpecsUpdate>

    /**
     * Receives LOAD_ERROR when a deep-link load fails and DETACH on back press or after a
     * successful submit; emit is a suspend call, so each emission runs inside interactorScope.
     */
    @Inject
    lateinit var editCarSpecsActions: MutableSharedFlow<EditCarSpecsActions>

    @Inject
    lateinit var balyAccountManager: AccountManager2

    /**
     * Unfiltered copies of the latest config lists. searchFormPairValue always filters from these,
     * so narrowing a search and then widening it brings back the full list, and submit resolves
     * the chosen model and color keys from them.
     */
    val modelItems = ArrayList<DialogItem>()
    val colorItems = ArrayList<DialogItem>()
    val productionYearItems = ArrayList<DialogItem>()

    /**
     * Set once a matching deep link has started a load, so a later onAttach does not also start
     * the plain, non-deep-link load.
     */
    private var deepLinkConsumed = false

    override val savedInstanceTag: String
        get() = "UserInformationEditCarSpecs_TAG"

    /**
     * Always null, so nothing is restored through this property.
     */
    override val savedInstanceState: Bundle?
        get() = null

    /**
     * A deep link uses a one-shot fetch that reports failure through LOAD_ERROR; the normal path
     * observes the provider's flows and only records errors in state.
     */
    private fun loadConfig(isDeeplink: Boolean) {
        interactorScope.launch {
            if (isDeeplink) {
                fetchEditVehicleInfo(dataProvider, editCarSpecsActions)
            } else {
                getEditVehicleInfo(dataProvider)
            }
        }
    }

    /**
     * Both provider calls run one after the other inside runCatching, so a throw from either one
     * ends in handleError plus LOAD_ERROR, and buildFormItems is never reached.
     */
    private suspend fun fetchEditVehicleInfo(provider: VehicleInfoManager, actions: MutableSharedFlow<EditCarSpecsActions>) {
        runCatching {
            val profileConfig = provider.getProfileConfig()
            val editVehicleInfo = provider.fetchEditVehicleInfo()
            profileConfig.value to editVehicleInfo
        }.onFailure { throwable ->
            state.update { it.handleError(throwable) }
            actions.emit(EditCarSpecsActions.LOAD_ERROR)
        }.onSuccess { (config, vehicleInfo) ->
            state.update { buildFormItems(config, vehicleInfo, it) }
        }
    }

    /**
     * zip pairs the nth config emission with the nth vehicle-info emission and stops when either
     * flow completes, and collect suspends this coroutine until then. Errors raised while the
     * flows run, including ones from buildFormItems inside the zip block, go to catch; errors
     * thrown while obtaining the flows go to onFailure.
     */
    private suspend fun getEditVehicleInfo(dataProvider: VehicleInfoManager) {
        runCatching {
            val profileConfigFlow = dataProvider.getProfileConfig()
            val editVehicleInfoFlow = dataProvider.getEditVehicleInfo()

            profileConfigFlow.zip(editVehicleInfoFlow) { config, vehicleInfo ->
                state.update { buildFormItems(config, vehicleInfo, it) }
            }.catch { throwable ->
                state.update { it.handleError(throwable) }
            }.collect()
        }.onFailure { throwable ->
            state.update { it.handleError(throwable) }
        }
    }

    /**
     * Derives every list and preselected value from the config and the edit request. Preselections
     * exist only for REJECTED requests (see selectedItem). A null config leaves each list field
     * null, except the character list, which falls back to the one already in state.
     */
    private fun buildFormItems(profileConfig: ProfileConfigEntity?, editVehicleInfo: EditVehicleInfoEntity?, current: EditCarSpecsUiState): EditCarSpecsUiState {
        val plateCharacterItems = profileConfig?.plateCharacters?.toDialogItems()
        val plateCharacter = editVehicleInfo?.selectedItem(plateCharacterItems) { it.plateNumber?.character }

        val modelItemsLocal = profileConfig?.models?.toDialogItems()
        val selectedModel = editVehicleInfo?.selectedItem(modelItemsLocal) { it.modelId }

        val colorItemsLocal = profileConfig?.colors?.toDialogItems()
        val selectedColor = editVehicleInfo?.selectedItem(colorItemsLocal) { it.colorId }

        // The range is inclusive: a minimum of 2010 and a maximum of 2012 gives three items, 2010,
        // 2011 and 2012, each with the same key and value. A minimum above the maximum gives an
        // empty list.
        val productionYearItemsLocal = profileConfig?.let { config ->
            (config.minimumProductionYear..config.maximumProductionYear).map { year ->
                DialogItem(year, year)
            }
        }
        // selectedItem compares key.toInt() with the stored year, so a payload year of 2011
        // selects the item keyed 2011.
        val selectedProductionYear = editVehicleInfo?.selectedItem(productionYearItemsLocal) { it.productionYear }

        val fuelItemsLocal = profileConfig?.fuelType?.toDialogItems()
        val selectedFuel = editVehicleInfo?.selectedItem(fuelItemsLocal) { it.fuelType }

        // Refill the shared lists on every load; a null config empties them, so later searches and
        // key lookups find nothing.
        modelItems.clear()
        modelItems.addAll(modelItemsLocal.orEmpty())
        colorItems.clear()
        colorItems.addAll(colorItemsLocal.orEmpty())
        productionYearItems.clear()
        productionYearItems.addAll(productionYearItemsLocal.orEmpty())

        // Plate type item of a rejected request
        val selectedPlate =
            editVehicleInfo?.let {
                // The plate type is restored only for a rejected request; a missing payload type
                // defaults to 1.
                if (it.status == EditProfileInfoStatusEnum.REJECTED) {
                    // Get plate type value
                    val plateTypeValue = it.payload?.plateNumber?.type ?: 1

                    // Value 1 picks the first catalog entry, 1000 to 1999 the second, and 2000 to
                    // 2999 the third; for example, 1500 gives plateTypeItems[1]. Values such as
                    // 500 or 3000 give null, which leaves plateTypeValue empty.
                    when (plateTypeValue) {
                        1 -> {
                            PlateItemCatalog.plateTypeItems[0]
                        }
                        in 1000 until 2000 -> {
                            PlateItemCatalog.plateTypeItems[1]
                        }
                        in 2000 until 3000 -> {
                            PlateItemCatalog.plateTypeItems[2]
                        }
                        else -> {
                            null
                        }
                    }
                } else {
                    null
                }
            }

        // Create image resource url
        val imageResourceBackUrl = editVehicleInfo?.payload?.cardBackImageURL
        // Server images are wrapped as UrlSource with the auth token attached (a missing token
        // becomes an empty string), while camera captures are stored as UriSource.
        val imageResourceBack = imageResourceBackUrl?.let {
            val userToken = balyAccountManager.authToken
            val url = GlideUrlFactory.getGlideUrl(it, userToken.orEmpty())
            ImageSource.UrlSource(url)
        }

        val imageResourceFrontUrl = editVehicleInfo?.payload?.cardFrontImageURL
        val imageResourceFront = imageResourceFrontUrl?.let {
            val userToken = balyAccountManager.authToken
            val url = GlideUrlFactory.getGlideUrl(it, userToken.orEmpty())
            ImageSource.UrlSource(url)
        }

        // Only the loaded fields are replaced; typed plate parts, the serial number, dialog flags
        // and upload flags keep their current values.
        return current.copy(
            plateTypeValue = selectedPlate?.value,
            characterItemsList = plateCharacterItems?.toMutableList() ?: state.value.characterItemsList,
            plateCharacter = plateCharacter?.value,
            profileConfigEntity = profileConfig,
            editVehicleInfoEntity = editVehicleInfo,
            carInfoVehicleModelList = modelItemsLocal?.toMutableList(),
            carInfoVehicleModel = selectedModel?.value,
            carInfoVehicleColorList = colorItemsLocal,
            carInfoVehicleColor = selectedColor?.value,
            carInfoVehicleProductionYearList = productionYearItemsLocal?.toMutableList(),
            carInfoVehicleProductionYear = selectedProductionYear?.value,
            carInfoVehicleFuelTypeList = fuelItemsLocal?.toMutableList(),
            carInfoVehicleFuelType = selectedFuel?.value,
            imageResourceBack = imageResourceBack,
            imageResourceFront = imageResourceFront,
        )
    }

    /**
     * openCameraToCaptureImage has already stored the target path as a UriSource, along with which
     * card side it is, before the camera opened. On RESULT_OK this reads that path back and writes
     * it again through setCapturedImage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE &&
            resultCode == Activity.RESULT_OK
        ) {
            when (state.value.typeOfImageCapture) {
                TypeOfImageCapture.VEHICLE_CARD_BACK_IMAGE -> {
                    state.value.imageResourceBack?.let {
                        setCapturedImage(TypeOfImageCapture.VEHICLE_CARD_BACK_IMAGE, (it as ImageSource.UriSource).imagePath)
                    }
                }
                TypeOfImageCapture.VEHICLE_CARD_FRONT_IMAGE -> {
                    state.value.imageResourceFront?.let {
                        setCapturedImage(TypeOfImageCapture.VEHICLE_CARD_FRONT_IMAGE, (it as ImageSource.UriSource).imagePath)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Starts loading unless a deep link has already done so, then routes collected UI events back
     * to this presenter through EditCarSpecsEventCollector.
     */
    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        if (!deepLinkConsumed) {
            loadConfig(false)
        }
        state.collectEvents(
            EditCarSpecsEventCollector(
                eventReceiver = this,
            ),
        )
    }

    /**
     * Only a deep link whose third path segment equals UNIT_NAME is handled; it is marked consumed
     * so it is not processed again.
     */
    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)
        if (deepLink.path3?.value == UNIT_NAME) {
            loadConfig(true)
            deepLinkConsumed = true
            consumeDeepLink()
        }
    }

    override fun onDehkhodaTextNotify(texts: EditCarSpecsTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update { it.copy(texts = texts) }
    }

    /**
     * A null path sets the chosen card image to null.
     */
    private fun setCapturedImage(typeOfImageCapture: TypeOfImageCapture, imagePath: String?) {
        if (typeOfImageCapture == TypeOfImageCapture.VEHICLE_CARD_BACK_IMAGE) {
            state.update { it.copy(imageResourceBack = imagePath?.toUrisImageSource()) }
        } else {
            state.update { it.copy(imageResourceFront = imagePath?.toUrisImageSource()) }
        }
    }

    /**
     * Resets all eight dialog flags in one update, so whichever dialog is open closes without the
     * caller knowing which one.
     */
    internal fun closeDialog() {
        state.update {
            it.copy(
                showPlateTypeDialog = false,
                showCharacterDialog = false,
                showPlateZoneTypeTemporaryOldItem = false,
                showPlateZoneTypeTemporaryNewItem = false,
                showCarInfoVehicleModel = false,
                showCarInfoVehicleColor = false,
                showCarInfoVehicleProductionYear = false,
                showCarInfoVehicleFuelType = false,
            )
        }
    }

    /**
     * A normal plate keeps no zone item list; plate_zone for it is resolved from PlateItemCatalog
     * at submit.
     */
    internal fun getNormalPlaqueViewOnClickListener() {
        state.update { it.copy(plateType = PlateType.NORMAL) }
    }

    /**
     * The NEW and OLD variants both build their list from the same config plateTypes through
     * mapPlateTypes and differ only in the PlateType they store.
     */
    internal fun getPlateZoneTypeTemporaryNewItems(config: ProfileConfigEntity) {
        state.update { it.copy(plateType = PlateType.NEW, plateZoneTypeTemporaryNewItems = mapPlateTypes(config)) }
    }

    internal fun getPlateZoneTypeTemporaryOldItems(config: ProfileConfigEntity) {
        state.update { it.copy(plateType = PlateType.OLD, plateZoneTypeTemporaryOldItems = mapPlateTypes(config)) }
    }

    /**
     * emit suspends, so the DETACH emission is launched rather than called directly.
     */
    internal fun onBackPress() {
        interactorScope.launch {
            editCarSpecsActions.emit(EditCarSpecsActions.DETACH)
        }
    }

    internal fun onCreateImageTempFileError() {
        state.update { it.copy(showOnCreateImageTempFileError = true) }
    }

    /**
     * The package manager comes from serviceProvider. If it is missing, or no app handles
     * ACTION_IMAGE_CAPTURE, no activity starts, but the state below is still updated with the path
     * and the side.
     */
    internal fun openCameraToCaptureImage(imagePath: String, uri: Uri, typeOfImageCapture: TypeOfImageCapture) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val packageManager = serviceProvider?.getSystemService("package_manager") as? PackageManager
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // REQUEST_IMAGE_CAPTURE ties this launch to the check in onActivityResult.
            router.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
        }
        state.update {
            if (typeOfImageCapture == TypeOfImageCapture.VEHICLE_CARD_BACK_IMAGE) {
                it.copy(typeOfImageCapture = typeOfImageCapture, imageResourceBack = imagePath.toUrisImageSource())
            } else {
                it.copy(typeOfImageCapture = typeOfImageCapture, imageResourceFront = imagePath.toUrisImageSource())
            }
        }
    }

    private suspend fun requestSubmitInput(
        params: Map<String, String?>,
        provider: VehicleInfoManager,
        actions: MutableSharedFlow<EditCarSpecsActions>,
    ) {
        // isLoading goes true before the request. It is cleared on failure, and on success after
        // DETACH is emitted.
        runCatching {
            state.update { it.copy(submitLoading = true) }
            provider.updateVehicleInfo(params)
            // Returning Unit makes onSuccess receive nothing from updateVehicleInfo.
            Unit
        }.onFailure { throwable ->
            state.update { it.handleError(throwable).copy(submitLoading = false) }
        }.onSuccess {
            actions.emit(EditCarSpecsActions.DETACH)
            state.update { it.copy(submitLoading = false) }
        }
    }

    /**
     * Matching is a case-sensitive substring test on the display value, so an empty query returns
     * the whole list. The color list is stored without toMutableList, unlike the other two lists.
     */
    internal fun searchFormPairValue(typeFormPairValue: TypeFormPairValue, query: String) {
        when (typeFormPairValue) {
            TypeFormPairValue.PRODUCTION_YEAR -> state.update {
                it.copy(carInfoVehicleProductionYearList = productionYearItems.filter { item -> item.value.contains(query) }.toMutableList())
            }
            TypeFormPairValue.VEHICLE_MODEL -> state.update {
                it.copy(carInfoVehicleModelList = modelItems.filter { item -> item.value.contains(query) }.toMutableList())
            }
            TypeFormPairValue.VEHICLE_COLOR -> state.update {
                it.copy(carInfoVehicleColorList = colorItems.filter { item -> item.value.contains(query) })
            }
        }
    }

    /**
     * The setters below store display values only; submit turns them back into keys.
     */
    internal fun setCarInfoVehicleColor(item: DialogItem) {
        state.update { it.copy(carInfoVehicleColor = item.value) }
    }

    internal fun setCarInfoVehicleFuelTypeList(item: DialogItem) {
        state.update { it.copy(carInfoVehicleFuelType = item.value) }
    }

    internal fun setCarInfoVehicleModel(item: DialogItem) {
        state.update { it.copy(carInfoVehicleModel = item.value) }
    }

    internal fun setCarInfoVehicleProductionYear(item: DialogItem) {
        state.update { it.copy(carInfoVehicleProductionYear = item.value) }
    }

    internal fun setCarInfoVehicleSerialNumber(serialNumber: String) {
        state.update { it.copy(carInfoVehicleSerialNumber = serialNumber) }
    }

    internal fun setCharacter(item: DialogItem) {
        state.update { it.copy(plateCharacter = item.value) }
    }

    internal fun setPlateA(value: String) {
        state.update { it.copy(platePartA = value) }
    }

    internal fun setPlateB(value: String) {
        state.update { it.copy(platePartB = value) }
    }

    internal fun setPlateIranId(value: String) {
        state.update { it.copy(plateIranId = value) }
    }

    /**
     * The new and old zone setters both write plateZoneTypeValue, so the last pick wins; submit
     * looks it up in the combined new and old lists.
     */
    internal fun setPlateZoneTypeTemporaryNewItem(item: DialogItem) {
        state.update { it.copy(plateZoneTypeValue = item.value) }
    }

    internal fun setPlateZoneTypeTemporaryOldItem(item: DialogItem) {
        state.update { it.copy(plateZoneTypeValue = item.value) }
    }

    internal fun showCarInfoVehicleColor() {
        state.update { it.copy(showCarInfoVehicleColor = true) }
    }

    internal fun showCarInfoVehicleFuelType() {
        state.update { it.copy(showCarInfoVehicleFuelType = true) }
    }

    internal fun showCarInfoVehicleMode() {
        state.update { it.copy(showCarInfoVehicleModel = true) }
    }

    internal fun showCarInfoVehicleProductionYear() {
        state.update { it.copy(showCarInfoVehicleProductionYear = true) }
    }

    internal fun showCharacterDialog() {
        state.update { it.copy(showCharacterDialog = true) }
    }

    /**
     * Each error sets its flag to true in a separate update; nothing here resets a flag to false.
     */
    internal fun showError(errorTypes: List<ErrorType>) {
        for (errorType in errorTypes) {
            when (errorType) {
                ErrorType.CAR_INFO_ID_PLATE_CHARACTER_ID -> state.update { it.copy(showCarInfoIdPlateCharacterId = true) }
                ErrorType.CAR_INFO_ID_VEHICLE_COLOR_ERROR -> state.update { it.copy(showCarInfoIdVehicleColorError = true) }
                ErrorType.CAR_INFO_ID_VEHICLE_MODEL_ERROR -> state.update { it.copy(showCarInfoIdVehicleModelError = true) }
                ErrorType.CAR_INFO_ID_VEHICLE_FUEL_TYPE_ERROR -> state.update { it.copy(showCarInfoIdVehicleFuelTypeError = true) }
                ErrorType.CAR_INFO_ID_VEHICLE_PRODUCTION_YEAR_ERROR -> state.update { it.copy(showCarInfoIdVehicleProductionYearError = true) }
                ErrorType.NORMAL_PLATE_ERROR -> state.update { it.copy(showNormalPlateError = true) }
                ErrorType.NEW_FREE_ZONE_PLATE_ERROR -> state.update { it.copy(showNewFreePlateError = true) }
                ErrorType.OLD_FREE_ZONE_PLATE_ERROR -> state.update { it.copy(showOldFreePlateError = true) }
                ErrorType.FRONT_IMAGE_ERROR -> state.update { it.copy(showFrontImageError = true) }
                ErrorType.BACK_IMAGE_ERROR -> state.update { it.copy(showBackImageError = true) }
                ErrorType.CAR_INFO_VEHICLE_SERIAL_NUMBER -> state.update { it.copy(showInfoVehicleSerialNumber = true) }
            }
        }
    }

    internal fun showPlateTypeDialog() {
        state.update { it.copy(showPlateTypeDialog = true) }
    }

    internal fun showPlateZoneTypeTemporaryItemNew() {
        state.update { it.copy(showPlateZoneTypeTemporaryNewItem = true) }
    }

    internal fun showPlateZoneTypeTemporaryItemOld() {
        state.update { it.copy(showPlateZoneTypeTemporaryOldItem = true) }
    }

    /**
     * Clears one-shot messages after the view has shown them.
     */
    internal fun shownMessage() {
        state.update { it.copy(errorMessage = null, onImageUploadError = null, showOnCreateImageTempFileError = false) }
    }

    /**
     * Validation runs on one state snapshot taken at entry. Any edits made while submit runs are
     * not seen by it.
     */
    internal fun submit() {
        val uiState = state.presenterHandler.uiState.value
        val errors = ArrayList<ErrorType>()
        when (uiState.plateType) {
            PlateType.NORMAL -> {
                // A null part fails because null?.length == 2 is false. For example, A "12", B
                // "345" and Iran id "67" pass; a three-character A fails.
                val isValid = uiState.platePartA?.length == 2 &&
                    uiState.platePartB?.length == 3 &&
                    uiState.plateIranId?.length == 2
                if (!isValid) {
                    errors.add(ErrorType.NORMAL_PLATE_ERROR)
                }
            }
            PlateType.NEW -> {
                val isValid = uiState.platePartA?.length == 5 && uiState.plateIranId?.length == 2
                if (!isValid) {
                    errors.add(ErrorType.NEW_FREE_ZONE_PLATE_ERROR)
                }
            }
            PlateType.OLD -> {
                if (uiState.platePartA?.length != 5) {
                    errors.add(ErrorType.OLD_FREE_ZONE_PLATE_ERROR)
                }
            }
        }
        if (!uiState.frontImageUploaded) {
            errors.add(ErrorType.FRONT_IMAGE_ERROR)
        }
        if (!uiState.backImageUploaded) {
            errors.add(ErrorType.BACK_IMAGE_ERROR)
        }
        // The second test also rejects whitespace-only input: "  " is not empty, but
        // isNotBlankString returns false for it.
        if (uiState.carInfoVehicleModel.isNullOrEmpty() || !isNotBlankString(uiState.carInfoVehicleModel)) {
            errors.add(ErrorType.CAR_INFO_ID_VEHICLE_MODEL_ERROR)
        }
        if (uiState.carInfoVehicleColor.isNullOrEmpty() || !isNotBlankString(uiState.carInfoVehicleColor)) {
            errors.add(ErrorType.CAR_INFO_ID_VEHICLE_COLOR_ERROR)
        }
        if (uiState.carInfoVehicleProductionYear.isNullOrEmpty() || !isNotBlankString(uiState.carInfoVehicleProductionYear)) {
            errors.add(ErrorType.CAR_INFO_ID_VEHICLE_PRODUCTION_YEAR_ERROR)
        }
        if (uiState.carInfoVehicleFuelType.isNullOrEmpty() || !isNotBlankString(uiState.carInfoVehicleFuelType)) {
            errors.add(ErrorType.CAR_INFO_ID_VEHICLE_FUEL_TYPE_ERROR)
        }
        val serialNumber = uiState.carInfoVehicleSerialNumber
        // matches requires the whole string to be exactly 17 ASCII letters or digits; 16 or 18
        // characters fail, and so does a single hyphen.
        if (serialNumber.isNullOrEmpty() || !Regex("[a-zA-Z0-9]{17}").matches(serialNumber)) {
            errors.add(ErrorType.CAR_INFO_VEHICLE_SERIAL_NUMBER)
        }
        // On failure the state becomes the entry snapshot plus the error list. On success the
        // errors are cleared in the live state before the request is built.
        val newState = uiState.copy(errorTypes = errors)
        if (!newState.errorTypes.isNullOrEmpty()) {
            state.update { newState }
        } else {
            state.update { it.copy(errorTypes = errors) }
            val params = LinkedHashMap<String, String?>()
            // plate_type is the enum name, for example "NORMAL".
            params["plate_type"] = uiState.plateType.name
            params["plate_character"] = uiState.characterItemsList.keyOf(uiState.plateCharacter)
            // A normal plate resolves its zone key from the catalog item restored in
            // buildFormItems; the free-zone types search the combined new and old lists for the
            // picked value.
            params["plate_zone"] =
                if (uiState.plateType == PlateType.NORMAL) PlateItemCatalog.plateTypeItems.keyOf(uiState.plateTypeValue) else (uiState.plateZoneTypeTemporaryNewItems.orEmpty() + uiState.plateZoneTypeTemporaryOldItems.orEmpty()).keyOf(uiState.plateZoneTypeValue)
            params["plate_part_a"] = uiState.platePartA
            params["plate_part_b"] = uiState.platePartB
            params["plate_iran_id"] = uiState.plateIranId
            params["vehicle_vin"] = uiState.carInfoVehicleSerialNumber
            // Color and model keys come from the unfiltered shared lists, so a search that is
            // still narrowing the lists in state cannot hide the chosen item.
            params["vehicle_color"] = colorItems.keyOf(uiState.carInfoVehicleColor)
            params["vehicle_model"] = modelItems.keyOf(uiState.carInfoVehicleModel)
            params["vehicle_fuel_type"] = uiState.carInfoVehicleFuelTypeList.keyOf(uiState.carInfoVehicleFuelType)
            // Sent as the display value; production-year items use the year as both key and value.
            params["vehicle_production_year"] = uiState.carInfoVehicleProductionYear
            interactorScope.launch {
                requestSubmitInput(params, dataProvider, editCarSpecsActions)
            }
        }
    }

    /**
     * Marks the side as uploading before the request starts. The outcome then moves it to uploaded
     * or failed; submit requires both frontImageUploaded and backImageUploaded.
     */
    internal fun uploadImage(typeOfImageCapture: TypeOfImageCapture, imagePath: String) {
        state.update { it.imageUploading(typeOfImageCapture) }
        interactorScope.launch {
            runCatching { dataProvider.uploadImage(typeOfImageCapture, imagePath) }
                .onSuccess { state.update { it.imageUploaded(typeOfImageCapture) } }
                .onFailure { error -> state.update { it.imageUploadFailed(typeOfImageCapture, error) } }
        }
    }

    companion object {

        /**
         * Compared with the deep link's third path segment in onNewDeepLink.
         */
        private const val UNIT_NAME = "editcarspecs"
        /**
         * Request code shared by startActivityForResult and the onActivityResult check.
         */
        private const val REQUEST_IMAGE_CAPTURE = 1255

        private fun mapPlateTypes(config: ProfileConfigEntity): List<DialogItem>? =
            config.plateTypes.validDialogItems()

        private fun List<KeyNameEntity>?.toDialogItems(): List<DialogItem>? =
            validDialogItems()

        /**
         * Keeps only entries with isValidate set, mapping id to key and name to value; a null list
         * stays null.
         */
        private fun List<KeyNameEntity>?.validDialogItems(): List<DialogItem>? =
            this
                ?.filter { it.isValidate }
                ?.map { DialogItem(it.id!!, it.name!!) }

        /**
         * Returns null unless the request is REJECTED, has a payload and the extractor yields an
         * id. Otherwise it returns the first item whose key, parsed as an Int, equals that id; for
         * example, modelId 7 matches the key "7".
         */
        private fun EditVehicleInfoEntity.selectedItem(
            items: List<DialogItem>?,
            id: (EditVehicleInfoPayloadEntity) -> Int?,
        ): DialogItem? {
            if (status != EditProfileInfoStatusEnum.REJECTED) return null
            val key = payload?.let(id) ?: return null
            return items?.firstOrNull { it.key.toInt() == key }
        }

        /**
         * The lookahead rejects strings made only of whitespace, and .+ requires at least one
         * character. " a" passes, while "   " and null fail; since . excludes line breaks, matches
         * also fails for text containing a newline.
         */
        private fun isNotBlankString(src: String?): Boolean {
            return src?.matches(Regex("^(?!\\s*$).+")) == true
        }
    }
}
