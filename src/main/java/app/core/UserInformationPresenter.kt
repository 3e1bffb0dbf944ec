/*
 * Drives a profile screen: it reacts to UI events, loads the driver profile into a shared UI
 * state, and attaches or detaches the petrol and edit-user-information children through the
 * router. All work starts in onAttach, where a presenterScope coroutine fetches the profile and
 * interactorScope coroutines collect petrolActions and profileEditActions for as long as that
 * scope runs. uiState is the single holder that every path writes to, copying in the profile data,
 * the error flag and the texts. awaitingEditUserInfo ties deep links to back handling, so a back
 * press after a deep-link attach removes that child first.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.edit.api.ProfileEditActions
import cab.snapp.driver.profile.units.petrol.api.PetrolActions
import cab.snapp.driver.profile.units.profile.dehkhoda.ProfileTexts
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class UserInformationPresenter :
    UnitPresenterBase<
        UserInformationPresenter,
        ProfileRouter,
        UserInformationPresenter.UserInformationView,
        UserInformationInteractor,
        ProfileTexts,
        ProfileDehkhodaKeys>() {

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var petrolActions: MutableSharedFlow<PetrolActions>

    @Inject
    lateinit var profileEditActions: MutableSharedFlow<ProfileEditActions>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<ProfileTexts, ProfileDehkhodaKeys>>

    @Inject
    lateinit var uiState: UiStateHolder<ProfileUiState, ProfileEvent>

    @Inject
    lateinit var userInformationActions: MutableSharedFlow<MenuUnitsActions>

    // True when the edit screen was attached from a deep link, so back closes it first
    private var awaitingEditUserInfo = false

    /**
     * Every read returns null, so this property offers no saved bundle to the base class.
     */
    override val savedInstanceState: Bundle?
        get() = null

    override val savedInstanceTag: String
        get() = USER_INFORMATION_TAG

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Only these three events are acted on, and any other ProfileEvent is ignored.
        uiState.collectEvents { event ->
            when (event) {
                ProfileEvent.BackClicked -> onBackButtonClicks()
                ProfileEvent.EditUserInformationClicked -> attachEditUserInformation()
                ProfileEvent.UpdateProfileClicked -> handleUpdateProfileEvent()
                else -> Unit
            }
        }

        // The same handler serves the profile fetch and the interactor-side fetch, so an uncaught
        // failure in either sets hasError instead of being propagated.
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> shownErrorMessage() }
        presenterScope.launch(exceptionHandler) {
            val profileData = dataProvider.fetchDriverProfile()
            // copy changes only profileEntity and leaves texts and hasError as they were.
            uiState.update { it.copy(profileEntity = profileData) }
        }
        // Attaches the petrol form when the profile is not approved yet, and follows its actions.
        interactorScope.launch(exceptionHandler) { FetchDriverProfileSuspendLambda(this@UserInformationPresenter)() }
        // These launches run concurrently, so nothing orders the petrol handling against the
        // collectors below.
        interactorScope.launch { handlePetrolActions(this@UserInformationPresenter) }

        interactorScope.launch {
            petrolActions.collect {
                when (it) {
                    is PetrolActions.MoreThanSevenMonth -> {
                        detachPetrol()
                        attachEditUserInformation()
                    }
                    else -> {}
                }
            }
        }

        interactorScope.launch {
            profileEditActions.collect {
                when (it) {
                    is ProfileEditActions.Finished -> {
                        detachEditUserInformation()
                        awaitingEditUserInfo = false
                    }
                    else -> {}
                }
            }
        }
    }

    private fun attachEditUserInformation() {
        router.attachEditUserInformation()
    }

    private fun detachEditUserInformation() {
        router.detachEditUserInformation()
    }

    fun detachPetrol() {
        router.detachPetrol()
    }

    private fun handleUpdateProfileEvent() {
        // The link is opened outside the app through the router, not as a child screen.
        router.openBrowser("https://wa.me/message/YOUR_MESSAGE_ID")
    }

    private fun onBackButtonClicks() {
        // emit on a MutableSharedFlow can suspend, so it runs in a coroutine and the click handler
        // returns at once.
        interactorScope.launch {
            userInformationActions.emit(MenuUnitsActions.BACK)
        }
    }

    private fun shownErrorMessage() {
        uiState.update { it.copy(hasError = true) }
    }

    /**
     * When a deep link attached the edit screen, that child is detached and the flag cleared
     * first. Either way, the base class decides the return value.
     */
    override fun onBackPressed(): Boolean {
        if (awaitingEditUserInfo) {
            router.detachChildByOrder()
            awaitingEditUserInfo = false
        }
        return super.onBackPressed()
    }

    override fun onDetach() {
        // super.onDetach runs inside the launched coroutine, so both it and the DETACHED emission
        // happen after this method returns, with the base detach first.
        interactorScope.launch {
            super.onDetach()
            userInformationActions.emit(MenuUnitsActions.DETACHED)
        }
    }

    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)
        // Only the third path segment is checked. editcarspecs and documents both open the same
        // edit screen, and any other value or a null path3 does nothing.
        when (deepLink.path3?.value) {
            "editcarspecs",
            "documents" -> {
                router.attachEditUserInformation()
                awaitingEditUserInfo = true
            }

        }
    }

    /**
     * The base class handles the texts first, then they are copied into the UI state for the
     * composable to read.
     */
    override fun onDehkhodaTextNotify(texts: ProfileTexts) {
        super.onDehkhodaTextNotify(texts)
        uiState.update { it.copy(texts = texts) }
    }

    interface UserInformationView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer
        override fun onAttach()
        override fun onDetach()
    }

    companion object {
        /**
         * This value is returned as savedInstanceTag.
         */
        private const val USER_INFORMATION_TAG = "UserInformation_TAG"
    }
}
