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

    override fun onDehkhodaTextNotify(texts: PetrolTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update { it.copy(texts = texts) }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Emitted inside a coroutine because emit on a shared flow may suspend until subscribers
        // take the value.
        presenterScope.launch {
            val actions = PetrolActions.ATTACHED
            petrolActions.emit(actions)
        }


        // Routes each UI event to its handler. Events not listed here are ignored.
        state.collectEvents { event ->
            when (event) {
                is PetrolUiEvent.OnFormLoaded -> modifyFormData(event.items)
                is PetrolUiEvent.OnInputChanged -> modifyFormData(event.input, event.index)
                is PetrolUiEvent.OnListItemClick -> handleListItemClick(event.item, event.key)
                is PetrolUiEvent.OnDateDialogClick -> handleShowDateDialogClick(event.index)
                is PetrolUiEvent.OnRadioDialogClick -> showRadioDialogClick(event.index)
                is PetrolUiEvent.OnHelpClick -> showHelp(event.url)
                is PetrolUiEvent.OnSubmitClick -> onSubmitButtonClick(event.profileConfig)
                PetrolUiEvent.OnBackClick -> handleOnBackButtonClick()
                PetrolUiEvent.OnToastDismiss -> dismissToast()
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

    private fun addError(key: String) {
        // Adding and removing by key lets one field's error be toggled without touching the
        // others.
        state.emit { it.copy(errorKeys = it.errorKeys + key) }
    }

    private fun clearError(key: String) {
        state.emit { it.copy(errorKeys = it.errorKeys - key) }
    }

    /**
     * Validates every form item and emits whether all of them are valid
     */
    private fun checkInputs(): Flow<Boolean> = flow {
        // Every item is checked without stopping at the first failure, so each invalid field gets
        // its error key and each valid one has it cleared.
        var isValid = true
        formData.forEach { input ->
            val regex = input.regex
            // Items with no regex always count as valid. Regex.matches needs the whole value to
            // match, not just a part of it.
            if (regex != null && !checkMatchRegex(regex, input.value)) {
                addError(input.key)
                isValid = false
            } else {
                clearError(input.key)
            }
        }
        // Emits exactly once, after all items are checked.
        emit(isValid)
    }

    private fun checkMatchRegex(regex: String, input: String): Boolean {
        return Regex(regex).matches(input)
    }

    private fun dismissToast() {
        state.update { it.copy(toastMessage = null) }
    }

    private fun getDefaultErrorString(): String {
        // Empty string when there is no resource provider.
        return resourceProvider?.loadString(R.string.error) ?: ""
    }

    private fun handleListItemClick(item: PetrolListItem, key: String) {
        // the driving validity item is picked with a date dialog
        if (key == "driving_validity") {
            state.update { it.copy(selectedDateItem = item) }
        } else {
            state.update { it.copy(selectedListItem = item) }
        }
    }

    private fun handleOnBackButtonClick() {
        presenterScope.launch {
            petrolActions.emit(PetrolActions.BACK)
        }
    }

    private fun handleShowDateDialogClick(index: Int) {
        state.update { it.copy(dateDialogIndex = index) }
    }

    private fun modifyFormData(items: MutableList<BaseInputState>) {
        // Keeps the caller's list itself, so later per-index changes write into that same list.
        formData = items
    }

    private fun modifyFormData(input: BaseInputState, index: Int) {
        // index must lie within the current form list, or this throws IndexOutOfBoundsException.
        // The item is replaced in place.
        formData[index] = input
    }

    private fun onSubmitButtonClick(profileConfig: ProfileConfigEntity) {
        presenterScope.launch {
            // checkInputs emits once, so this branch runs once per click.
            checkInputs().collect { isValid ->
                if (isValid) {
                    petrolActions.emit(PetrolActions.SUBMITTED)
                } else {
                    // A generic error text is shown as a toast when any item fails.
                    state.update { it.copy(toastMessage = getDefaultErrorString()) }
                }
            }
        }
    }

    private fun showHelp(url: String) {
        router.openBrowser(url)
    }

    private fun showRadioDialogClick(index: Int) {
        state.update { it.copy(radioDialogIndex = index) }
    }

}
