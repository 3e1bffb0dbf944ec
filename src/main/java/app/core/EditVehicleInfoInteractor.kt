/*
 * Presents the vehicle-info editing unit. On attach it starts three concurrent collectors in
 * presenterScope: state events, car-spec actions and the vehicle-info status flow, each given this
 * presenter as its target. The internal methods expose back navigation, a second collection of the
 * status flow for car-spec clicks, and a car-spec status update to same-module code. A deep link
 * whose third path segment is editcarspecs attaches the car-specs child through the router. The
 * StateProducer is the shared UI state, updated by copy for car-spec status and Dehkhoda texts.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.models.dataAccessLayer.entities.EditProfileInfoStatusEnum
import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.carspecs.api.EditCarSpecsActions
import cab.snapp.driver.profile.units.vehicleinfo.api.EditVehicleInfoActions
import cab.snapp.driver.profile.units.vehicleinfo.dehkhoda.EditVehicleInfoTexts
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EditVehicleInfoInteractor : UnitPresenterBase<EditVehicleInfoInteractor, EditCarSpecsBlock, EditVehicleInfoInteractor.EditVehicleInfoView, EditVehicleInfoDataProvider, EditVehicleInfoTexts, ProfileDehkhodaKeys>() {

    override val savedInstanceTag: String
        get() = "UserInformationEditVehicleInfo_TAG"
    /**
     * Always null, so no saved state is supplied from this presenter itself.
     */
    override val savedInstanceState: Bundle?
        get() = null

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<EditVehicleInfoTexts, ProfileDehkhodaKeys>>

    @Inject
    lateinit var editCarSpecsActions: MutableSharedFlow<EditCarSpecsActions>

    @Inject
    lateinit var editVehicleInfoActions: MutableSharedFlow<EditVehicleInfoActions>

    /**
     * Becomes true after a deep link attaches the car-specs child and is never reset here.
     */
    private var editCarSpecsRouted = false

    @Inject
    lateinit var state: StateProducer<EditVehicleInfoUiState, SealedChoice>

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstance: Bundle?) {
        super.onAttach(savedInstance)

        // Each collector gets its own child coroutine because a collect suspends until its flow
        // completes, so sequential calls would leave the later ones waiting behind the first.
        presenterScope.launch {
            launch { handleEvents() }
            launch { handleCarSpecsActions() }
            launch { getEditVehicleInfoStatus() }
        }
    }

    private fun handleEvents() {
        state.collectEvents(EventsCollector(this@EditVehicleInfoInteractor))
    }

    private suspend fun handleCarSpecsActions() {
        editCarSpecsActions.collect(EditCarSpecsActionsCollector(this@EditVehicleInfoInteractor))
    }

    private suspend fun getEditVehicleInfoStatus() {
        dataProvider.editVehicleInfoStatus.collect(EditVehicleInfoStatusCollector(this@EditVehicleInfoInteractor))
    }

    internal suspend fun editCarSpecsClicks() {
        // Each call starts another collection of the same status flow and suspends for as long as
        // that flow keeps emitting.
        dataProvider.editVehicleInfoStatus.collect(EditCarSpecsClicksCollector(this@EditVehicleInfoInteractor))
    }

    internal suspend fun backButtonClicks() {
        // emit can suspend until the shared flow's subscribers or buffer accept the value.
        editVehicleInfoActions.emit(EditVehicleInfoActions.NAVIGATE_BACK)
    }

    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)
        // Only the third path segment is checked; a null segment or any other value falls into the
        // empty else branch.
        when (deepLink.path3?.value) {
            "editcarspecs" -> {
                router.attachEditCarSpecs()
                editCarSpecsRouted = true
            }

            else -> {}
        }
    }

    internal fun onSetCarSpecsStatus(status: EditProfileInfoStatusEnum) {
        // Replaces only the car-spec status in a copy of the current state, keeping every other
        // field.
        state.update { it.copy(onSetCarSpecsStatus = status) }
    }

    override fun onDehkhodaTextNotify(texts: EditVehicleInfoTexts) {
        // Base handling runs first, then the texts are copied into the UI state.
        super.onDehkhodaTextNotify(texts)
        state.update { it.copy(texts = texts) }
    }

    interface EditVehicleInfoView : BaseView {
        override fun onAttach()

        override fun onDetach()

        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer
    }
}
