/*
 * Presenter for the passkey management screen: it subscribes an event listener to the injected
 * state producer on attach, copies text updates into that state, and turns user actions into state
 * changes or commands. The delete dialog's visibility lives in the shared state's showDeleteDialog
 * flag, which back presses and dialog clicks toggle. Leaving the screen is done by emitting
 * DetachPasskeyManagement on the injected command flow, with true only after the local credential
 * data has been removed.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import app.galdeto.passkey.units.passkeyManagement.dehkhoda.PasskeyManagementKeyResource
import app.galdeto.passkey.units.passkeyManagement.dehkhoda.PasskeyManagementTextResource
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PasskeyManagementInteractor : UnitPresenterBase<
    PasskeyManagementInteractor,
    PasskeyManagementRouter,
    PasskeyManagementInteractor.PasskeyManagementView,
    PasskeyManagementDataProvider,
    PasskeyManagementTextResource,
    PasskeyManagementKeyResource,
    >() {
    override val savedInstanceTag: String?
        get() = "PasskeyManagement_TAG"
    override val savedInstanceState: Bundle? = null

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<PasskeyManagementTextResource, PasskeyManagementKeyResource>>

    @Inject
    lateinit var passkeyManagementActionFlow: FlowCollector<PasskeyManagementCommand>

    @Inject
    lateinit var removeLocalCredentialDataUseCase: RemoveLocalCredentialDataUseCase

    @Inject
    lateinit var state: StateProducer<PasskeyManagementState, ScreenState2>

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Events from the state producer are delivered to a listener built around this interactor.
        state.collectEvents(PasskeyManagementEventListener(this))
    }

    override fun onDehkhodaTextNotify(texts: PasskeyManagementTextResource) {
        super.onDehkhodaTextNotify(texts)
        state.update { it.copy(textResource = texts) }
    }

    override fun onBackPressed(): Boolean {
        // Back first closes an open delete dialog; only when none is shown does it emit a detach
        // with false. The press is always reported as handled.
        if (state.value.showDeleteDialog)
            state.update { it.copy(showDeleteDialog = false) }
        else {
            interactorScope.launch {
                passkeyManagementActionFlow.emit(
                    PasskeyManagementCommand.DetachPasskeyManagement(false)
                )
            }
        }
        return true
    }

    internal suspend fun handleOnBackClick(value: Boolean) {
        passkeyManagementActionFlow.emit(PasskeyManagementCommand.DetachPasskeyManagement(value))
    }

    internal fun handleOnDeletePasskeyClicked() {
        interactorScope.launch {
            // Credential data removal is called before the detach command, so detach carries true
            // only after the removal call returns.
            removeLocalCredentialDataUseCase()
            handleOnBackClick(true)
        }
    }

    internal fun handleOnIgnoreDialogClicked() {
        state.update { it.copy(showDeleteDialog = false) }
    }

    internal fun handleOnOpenDialogClicked() {
        state.update { it.copy(showDeleteDialog = true) }
    }

    internal fun handleOpenLink() {
        sendEvent("clickLearnMore")
        router.passKeyLearnMore()
    }

    interface PasskeyManagementView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }
}
