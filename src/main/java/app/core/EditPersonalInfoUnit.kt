package app.core

import android.annotation.SuppressLint
import android.os.Bundle

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.personalinfo.api.EditPersonalInfoActions
import cab.snapp.driver.profile.units.personalinfo.dehkhoda.EditPersonalInfoTexts
import cab.snapp.driver.profile.units.phonenumber.api.EditPhoneNumberActions

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Unit for editing personal info.
 * Reacts to the events of its [state] and forwards navigation to [EditPersonalInfoRouter].
 */
class EditPersonalInfoUnit :
    UnitPresenterBase<
        EditPersonalInfoUnit,
        EditPersonalInfoRouter,
        EditPersonalInfoUnit.EditPersonalInfoHost,
        ProfileDataProvider,
        EditPersonalInfoTexts,
        ProfileDehkhodaKeys,
    >() {
    /**
     * Accessing any injected lateinit before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject override lateinit var dehkhoda: DehkhodaProvider

    @Inject lateinit var editPersonalInfoActions: MutableSharedFlow<EditPersonalInfoActions>

    @Inject lateinit var editPhoneNumberActions: MutableSharedFlow<EditPhoneNumberActions>

    /**
     * This unit's screen events and view state both pass through the EditPhoneNumber state and
     * event types.
     */
    @Inject lateinit var state: StateProducer<EditPhoneNumberState, PhoneNumberAction>

    /**
     * Provides [EditPersonalInfoTexts] for this unit
     */
    @Inject override lateinit var textProvider: Lazy<DehkhodaTextResolver<EditPersonalInfoTexts, ProfileDehkhodaKeys>>

    override val savedInstanceTag: String = "UserInformationEditPersonalInfo_TAG"

    /**
     * No saved state is provided for this unit
     */
    override val savedInstanceState: Bundle? = null

    /**
     * Lifecycle method on [EditPersonalInfoUnit]
     *
     * @param savedInstanceState saved last [Bundle] for this screen
     */
    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        // super.onAttach runs before any event or action collection starts.
        super.onAttach(savedInstanceState)
        state.collectEvents { event ->
            when (event) {
                PhoneNumberAction.Back -> onBackButtonClick()

                PhoneNumberAction.OpenConfirmEditNumberDialog -> onEditPhoneNumberClick()

                PhoneNumberAction.EditPhoneNumbber -> onConfirmEditPhoneNumber()

                PhoneNumberAction.DismissConfirmPhoneCall -> onConfirmEditPhoneNumberShown()
            }
        }
        // Runs in interactorScope and lasts until that scope is cancelled.
        interactorScope.launch {
            editPhoneNumberActions.collectEditPersonalInfo(this@EditPersonalInfoUnit)
        }
    }

    private suspend fun onBackButtonClick() {
        // The profile edit follows this flow and detaches this page. The emit suspends while the
        // flow cannot accept the value.
        editPersonalInfoActions.emit(EditPersonalInfoActions.NAVIGATE_BACK)
    }

    private fun onConfirmEditPhoneNumber() {
        router.attachEditPhoneNumber()
    }

    private fun onConfirmEditPhoneNumberShown() {
        // Clears the shown value, so the same confirmation is not triggered again by later state
        // updates.
        state.update { currentEditPhoneNumberState -> currentEditPhoneNumberState.copy(confirmEditPhoneNumber = null) }
    }

    private fun onEditPhoneNumberClick() {
        // With no phone number, the click does nothing and no confirmation is requested.
        val phoneNumber = dataProvider.phoneNumber
        if (phoneNumber != null) {
            state.update { currentEditPhoneNumberState ->
                currentEditPhoneNumberState.copy(confirmEditPhoneNumber = phoneNumber)
            }
        }
    }

    /**
     * This will be called when Dehkhoda provides new texts and need to give new texts to View for display
     *
     * @param texts new Dehkhoda provided [EditPersonalInfoTexts]
     */
    override fun onDehkhodaTextNotify(texts: EditPersonalInfoTexts) {
        super.onDehkhodaTextNotify(texts)
        // Storing the texts in state is what delivers them to the view.
        state.update { currentEditPhoneNumberState -> currentEditPhoneNumberState.copy(texts = texts) }
    }

    /**
     * [EditPersonalInfoUnit] connection to View layer
     * must implement from [BaseView] and override [navigatorContainer]
     */
    interface EditPersonalInfoHost : BaseView {
        override val composeViewConstructor: ComposeViewConstructor

        /**
         * Class that presents [Router] stack, and it can receive [Navigator]s from [Router]
         */
        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }
}
