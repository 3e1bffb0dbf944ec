/*
 * Drives the profile edit screen by routing UI events from the state producer to navigation and
 * sub-screen coroutines, and by opening the vehicle or document page when a deep link names one.
 * On attach it registers the event handler, signals ControllerAttached, then launches attach and
 * profile-info work on the interactor scope and attach work on the presenter scope. The vehicle
 * and document pages are reached the same way from a button or a deep link: a page event goes into
 * the state, then the matching edit coroutine starts on the presenter scope. Personal info is
 * instead attached as a child through the router. Dehkhoda text updates are copied into the UI
 * state.
 */
package app.core

import android.os.Bundle
import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.documentinfo.api.EditDocumentInfoActions
import cab.snapp.driver.profile.units.edit.api.ProfileEditActions
import cab.snapp.driver.profile.units.edit.dehkhoda.ProfileEditTexts
import cab.snapp.driver.profile.units.personalinfo.api.EditPersonalInfoActions
import cab.snapp.driver.profile.units.vehicleinfo.api.EditVehicleInfoActions
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ProfileEditPresenter :
    UnitPresenterBase<ProfileEditPresenter, ProfileEditScreenState, ProfileEditPresenter.ProfileEditView, ProfileEditNavigation, ProfileEditTexts, ProfileDehkhodaKeys>() {

    /**
     * Single state holder: events come out through collectEvents, and page, attach and text
     * changes go in through update.
     */
    @Inject
    lateinit var state: StateProducer<ProfileEditUiState, ProfileEditEvent>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<ProfileEditTexts, ProfileDehkhodaKeys>>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var profileEditActions: MutableSharedFlow<ProfileEditActions>

    @Inject
    lateinit var editPersonalInformationActions: MutableSharedFlow<EditPersonalInfoActions>

    @Inject
    lateinit var editVehicleInformationActions: MutableSharedFlow<EditVehicleInfoActions>

    @Inject
    lateinit var editDocumentInformationActions: MutableSharedFlow<EditDocumentInfoActions>

    private var deepLinkHandled = false

    /**
     * Returns null no matter what bundle onAttach receives.
     */
    override val savedInstanceState: Bundle?
        get() = null

    override val savedInstanceTag: String
        get() = "UserInformationEdit_TAG"

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Only the back click and the three edit clicks are handled; every other ProfileEditEvent
        // falls to the else branch and is ignored.
        state.collectEvents { event ->
            when (event) {
                ProfileEditEvent.BackButtonClick -> onBackButtonClick()
                ProfileEditEvent.EditPersonalInfoClick -> onEditPersonalInfoButtonClicks()
                ProfileEditEvent.EditVehicleInfoClick -> onEditVehicleInfoButtonClicks()
                ProfileEditEvent.EditDocumentInfoClick -> onEditDocumentInfoButtonClicks()
                else -> Unit
            }
        }
        state.update(event = ControllerAttached)
        // These three coroutines are launched without waiting on one another, so no order among
        // them is enforced here.
        interactorScope.launch { ProfileAttachCoroutine(this@ProfileEditPresenter) }
        interactorScope.launch { ProfileInfoCoroutine(this@ProfileEditPresenter) }
        presenterScope.launch { PresenterAttachCoroutine(this@ProfileEditPresenter) }
    }

    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)
        // Only the third path segment is checked, and a null segment or any value other than the
        // two below leaves the screen unchanged. For example, a path3 of editcarspecs gives the
        // same result as tapping the vehicle button.
        deepLink.path3?.value?.let { path ->
            when (path) {
                "editcarspecs" -> {
                    state.update(event = EditCarSpecsPage)
                    presenterScope.launch { EditVehicleInfoCoroutine(this@ProfileEditPresenter) }
                    deepLinkHandled = true
                }

                "documents" -> {
                    state.update(event = EditDocumentPage)
                    presenterScope.launch { EditDocumentInfoCoroutine(this@ProfileEditPresenter) }
                    deepLinkHandled = true
                }
            }
        }
    }

    override fun onDehkhodaTextNotify(texts: ProfileEditTexts) {
        super.onDehkhodaTextNotify(texts)
        // The texts are merged into the current UI state through copy, so every other field keeps
        // its value.
        state.update { it.copy(texts = texts) }
    }

    private fun getProfile() {
        // Failures of the state update are swallowed
        runCatching { state.update(event = ProfileRequested) }
    }

    private fun onBackButtonClick() {
        // Back handling runs on the interactor scope, whereas the edit pages launch on the
        // presenter scope.
        interactorScope.launch { BackButtonClickCoroutine(this@ProfileEditPresenter) }
    }

    /**
     * Each detach method only delegates to the router and leaves the UI state untouched.
     */
    fun onDetachEditDocumentInfo() {
        router.detachEditDocumentInfo()
    }

    fun onDetachEditPersonalInfo() {
        router.detachEditPersonalInfo()
    }

    fun onDetachEditVehicleInfo() {
        router.detachEditVehicleInfo()
    }

    private fun onEditDocumentInfoButtonClicks() {
        state.update(event = EditDocumentPage)
        presenterScope.launch { EditDocumentInfoCoroutine(this@ProfileEditPresenter) }
    }

    private fun onEditPersonalInfoButtonClicks() {
        // Unlike the vehicle and document pages, personal info sends no page event to the state.
        router.attachEditPersonalInfo()
    }

    private fun onEditVehicleInfoButtonClicks() {
        state.update(event = EditCarSpecsPage)
        presenterScope.launch { EditVehicleInfoCoroutine(this@ProfileEditPresenter) }
    }

    interface ProfileEditView : ComposeControllerUtils
}
