/*
 * Drives the submit-ticket screen: on attach it starts the subcategory collector and routes each
 * TicketFormEvent from the state producer to a mutation that either updates the UI state or emits
 * an action. Leaving is signalled by emitting NAVIGATION_BACK on the action flow. When
 * allowNavigateBack is false, a back press opens an exit dialog instead, and its positive button
 * emits that same action.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions
import cab.snapp.driver.support.units.supportSubmitTicket.textResource.SupportSubmitTicketTextResource
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SupportSubmitTicketInteractor : UnitPresenterBase<SupportSubmitTicketInteractor, SupportSubmitTicketRouter, SupportSubmitTicketInteractor.SupportSubmitTicketComposeHost, SupportSubmitTicketDataProvider, SupportSubmitTicketTextResource, SupportDehkhodaKey>() {

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<SupportSubmitTicketTextResource, SupportDehkhodaKey>>

    @Inject
    lateinit var ticketRepository: TicketRepository

    /**
     * Outgoing actions for this unit; emit suspends, so each caller emits from a coroutine.
     */
    @Inject
    lateinit var supportSubmitTicketActions: MutableSharedFlow<SupportSubmitTicketActions>

    @Inject
    lateinit var selectedSubcategory: MutableSharedFlow<SupportSubcategory>

    /**
     * Holds the current SupportSubmitTicketUiState and delivers TicketFormEvent values to
     * collectEvents.
     */
    @Inject
    lateinit var state: StateProducer<SupportSubmitTicketUiState, TicketFormEvent>

    /**
     * Emits NAVIGATION_BACK on interactorScope when allowNavigateBack is true; otherwise it sets
     * showExitDialog so the user is asked before leaving.
     */
    fun backPressedMutations() {
        if (state.value.allowNavigateBack) {
            interactorScope.launch {
                supportSubmitTicketActions.emit(SupportSubmitTicketActions.NAVIGATION_BACK)
            }
        } else {
            state.update { it.copy(showExitDialog = true) }
        }
    }

    private fun descriptionChangeMutations(description: String) {
        state.update { it.copy(description = description) }
    }

    private fun dialogNegativeButtonClickedMutations() {
        state.update { it.copy(showExitDialog = false) }
    }

    /**
     * Emits NAVIGATION_BACK directly, without checking allowNavigateBack.
     */
    private suspend fun dialogPositiveButtonClickedMutations() {
        supportSubmitTicketActions.emit(SupportSubmitTicketActions.NAVIGATION_BACK)
    }

    private fun resetShowMessageMutations() {
        state.update { it.copy(showMessage = false) }
    }

    /**
     * Passes the given text to SendTicketButtonClick in presenterScope; the description held in
     * state is not read here.
     */
    private fun sendButtonClickMutations(ticketDescription: String) {
        presenterScope.launch { SendTicketButtonClick(this@SupportSubmitTicketInteractor, ticketDescription)() }
    }

    /**
     * Returns null and a fixed tag, so this unit supplies no saved state of its own.
     */
    override val savedInstanceState: Bundle?
        get() = null

    override val savedInstanceTag: String
        get() = "SupportSubmitTicket_TAG"

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Subcategory collection runs in presenterScope alongside event handling.
        presenterScope.launch {
            SupportSubmitTicketSubcategoryCollector(this@SupportSubmitTicketInteractor)()
        }

        // Any TicketFormEvent case not listed falls to else and is ignored.
        state.collectEvents {
            when (it) {
                TicketFormEvent.OnBackPressed -> backPressedMutations()
                TicketFormEvent.OnDialogPositiveButtonClick -> dialogPositiveButtonClickedMutations()
                TicketFormEvent.ResetShowMessage -> resetShowMessageMutations()
                TicketFormEvent.OnDialogNegativeButtonClick -> dialogNegativeButtonClickedMutations()
                is TicketFormEvent.OnSendButtonClick -> sendButtonClickMutations(it.ticketDescription)
                is TicketFormEvent.OnDescriptionChange -> descriptionChangeMutations(it.description)
                else -> Unit
            }
        }
    }

    /**
     * Always consumes the back press, returning true whether it navigated or opened the dialog.
     */
    override fun onBackPressed(): Boolean {
        backPressedMutations()
        return true
    }

    override fun onDehkhodaTextNotify(supportSubmitTicketTextResource: SupportSubmitTicketTextResource) {
        super.onDehkhodaTextNotify(supportSubmitTicketTextResource)
        // Stores the resolved texts in the UI state after the base class has handled them.
        state.update { it.copy(textResource = supportSubmitTicketTextResource) }
    }

    /**
     * Host view contract that restates BaseView's members for this unit's compose screen.
     */
    interface SupportSubmitTicketComposeHost : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer
        override fun onAttach()
        override fun onDetach()
    }
}
