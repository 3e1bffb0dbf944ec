/*
 * Presenter for a petrol form. On attach it emits ATTACHED on the shared action flow, loads
 * profile and form config into the UI state, and routes UI events to handlers. Form items live in
 * formData. Load and submit events replace the whole list, and input changes patch it by index.
 * Submitting checks each item's regex and marks failing keys in errorStateList. Only when all
 * items pass does it send the form and emit SUBMITTED; otherwise it shows the default error
 * string.
 */
package app.core

import android.os.Bundle

import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity
import cab.snapp.driver.profile.R
import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.petrol.api.PetrolActions
import cab.snapp.driver.profile.units.petrol.dehkhoda.PetrolTexts

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class PetrolInteractor :
    UnitPresenterBase<PetrolInteractor, PetrolRouter, PetrolInteractor.PetrolView, PetrolDataProvider, PetrolTexts, ProfileDehkhodaKeys>() {

    /**
     * Re-declares only members already required by BaseView, adding nothing new.
     */
    interface PetrolView : BaseView {
        override val navigatorContainer: NavigatorContainer
        override val composeViewConstructor: ComposeViewConstructor
        override fun onAttach()
        override fun onDetach()
    }

    /**
     * dehkhoda storing and updating data
     */
    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    /**
     * Holds a Form items
     */
    private var formData: MutableList<BaseInputState> = mutableListOf()

    /**
     * Fixed tag, and savedInstanceState below always returns null, so no bundle is exposed from
     * here.
     */
    override val savedInstanceTag: String
        get() = "UserInformationPetrol_TAG"
    override val savedInstanceState: Bundle?
        get() = null

    /**
     * Petrol events streamer
     */
    @Inject
    lateinit var petrolActions: MutableSharedFlow<PetrolActions>

    /**
     * UI state and events of the petrol screen
     */
    @Inject
    lateinit var state: StateProducer<PetrolUiState, PetrolUiEvent>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<PetrolTexts, ProfileDehkhodaKeys>>

    /**
     * Keeps the resolved texts in the UI state, so the screen reads them from there rather than
     * from the presenter.
     */
    override fun onDehkhodaTextNotify(texts: PetrolTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update { it.copy(texts = texts) }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Launched separately from the fetch below, so loading the form does not wait for the
        // ATTACHED emission.
        presenterScope.launch {
            val actions = PetrolActions.ATTACHED
            petrolActions.emit(actions)
        }
        // The form is made from the driver's profile and the forms' config.
        presenterScope.launch {
            // A failure becomes an error message in state, with a null message turned into an
            // empty one, instead of propagating out of the coroutine.
            runCatching { dataProvider.fetchForm() }
                .onSuccess { (profile, config) -> state.update { it.copy(profile = profile, config = config) } }
                .onFailure { error -> state.update { it.copy(errorMessage = error.message.orEmpty()) } }
        }


        state.collectEvents { event ->
            when (event) {
                is PetrolUiEvent.OnFormLoaded -> modifyFormData(event.items)
                is PetrolUiEvent.OnInputChanged -> modifyFormData(event.input, event.index)
                is PetrolUiEvent.OnListItemClick -> handleListItemClick(event.item, event.key)
                is PetrolUiEvent.OnDateDialogClick -> handleShowDateDialogClick(event.index)
                is PetrolUiEvent.OnRadioDialogClick -> showRadioDialogClick(event.index)
                is PetrolUiEvent.OnHelpClick -> showHelp(event.url)
                is PetrolUiEvent.OnSubmitClick -> { modifyFormData(event.items); onSubmitButtonClick(event.profileConfig) }
                PetrolUiEvent.OnBackClick -> handleOnBackButtonClick()
                PetrolUiEvent.OnToastDismiss -> dismissToast()
                // The dialog click handlers store the clicked form index in these fields, so
                // writing -1 to both closes whichever dialog was open.
                PetrolUiEvent.OnDismissDialog -> state.update { it.copy(indexRadioDialog = -1, indexDatePickerDialog = -1) }
                else -> Unit
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        presenterScope.launch {
            val actions = PetrolActions.DETACHED
            petrolActions.emit(actions)
        }
    }

    /**
     * Builds a new list rather than mutating the old one, so each update hands state a fresh
     * value.
     */
    private fun addError(key: String) {
        state.update { it.copy(errorStateList = (it.errorStateList + key).toMutableList()) }
    }

    private fun clearError(key: String) {
        state.update { it.copy(errorStateList = (it.errorStateList - key).toMutableList()) }
    }

    /**
     * Validates every form item and emits whether all of them are valid
     */
    private fun checkInputs(): Flow<Boolean> = flow {
        // Every item is visited even after a failure, so all invalid keys get marked in one pass,
        // not just the first.
        var isValid = true
        formData.forEach { input ->
            val regex = input.regex
            // Items with no regex always pass. matches needs the whole value to match: pattern
            // "\d{3}" with "12a" fails, marks the key and makes the result false.
            if (!regex.isNullOrEmpty() && !checkMatchRegex(regex, input.value)) {
                addError(input.key)
                isValid = false
            } else {
                clearError(input.key)
            }
        }
        // Emits exactly once, so a collector runs its block a single time per check.
        emit(isValid)
    }

    private fun checkMatchRegex(regex: String, input: String): Boolean {
        return Regex(regex).matches(input)
    }

    private fun dismissToast() {
        state.update { it.copy(errorMessage = null, onShowSubmitSuccessToast = false) }
    }

    /**
     * The JvmName lets Java call it as defaultErrorString(). It yields an empty string when
     * resourceProvider is null.
     */
    val defaultErrorString: String @JvmName("defaultErrorString") get() = getDefaultErrorString()

    private fun getDefaultErrorString(): String {
        return resourceProvider?.loadString(R.string.error) ?: ""
    }

    private fun handleListItemClick(item: PetrolListItem, key: String) {
        // the driving validity item is picked with a date dialog
        if (key == "driving_validity") {
            state.update { it.copy(selectedDrivingValidity = item.value) }
        } else {
            state.update { it.copy(selectedDrivingType = item.value) }
        }
    }

    private fun handleOnBackButtonClick() {
        presenterScope.launch {
            petrolActions.emit(PetrolActions.BACK)
        }
    }

    private fun handleShowDateDialogClick(index: Int) {
        state.update { it.copy(indexDatePickerDialog = index) }
    }

    /**
     * Keeps the caller's list itself, not a copy, so later index edits write into that same list.
     */
    private fun modifyFormData(items: MutableList<BaseInputState>) {
        formData = items
    }

    private fun modifyFormData(input: BaseInputState, index: Int) {
        // The index must lie within the list from the last load or submit; on the initial empty
        // list any index throws.
        formData[index] = input
    }

    private fun onSubmitButtonClick(profileConfig: ProfileConfigEntity) {
        presenterScope.launch {
            checkInputs().collect { isValid ->
                if (isValid) {
                    // sendPetrolForm suspends until the update finishes and its outcome is in
                    // state. Only then is SUBMITTED emitted, whichever way the update went.
                    sendPetrolForm()
                    petrolActions.emit(PetrolActions.SUBMITTED)
                } else {
                    state.update { it.copy(errorMessage = getDefaultErrorString()) }
                }
            }
        }
    }

    /** Sends the form: loading while it goes, then the confirmation or the error. */
    private suspend fun sendPetrolForm() {
        // Both outcome branches below reset onShowLoading, so the loader never stays up after the
        // call returns or throws.
        state.update { it.copy(onShowLoading = true) }
        runCatching { dataProvider.updateDriverProfilePetrol(formData) }
            .onSuccess { state.update { it.copy(onShowLoading = false, onShowSubmitSuccessToast = true) } }
            .onFailure { error -> state.update { it.copy(onShowLoading = false, errorMessage = error.message.orEmpty()) } }
    }

    private fun showHelp(url: String) {
        router.openBrowser(url)
    }

    private fun showRadioDialogClick(index: Int) {
        state.update { it.copy(indexRadioDialog = index) }
    }

}
