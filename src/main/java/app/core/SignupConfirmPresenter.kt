/*
 * Presenter for the signup confirmation screen. On attach it copies the stored signup fields into
 * the injected state producer and then starts handing events to SignupConfirmEventHandler. The
 * back and submit buttons emit NavigateBack or Submit on the injected confirmActions flow for
 * other units to collect. Both injected fields must be set before onAttach runs.
 */
package app.core

import android.os.Bundle
import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts
import cab.snapp.driver.auth.units.confirm.api.SignupConfirmActions
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SignupConfirmPresenter : UnitPresenterBase<
    SignupConfirmPresenter,
    SignupConfirmRouter,
    SignupConfirmPresenter.SignupConfirmView,
    SignupDataProvider2,
    DehkhodaTexts,
    DehkhodaKeys
    >() {

    @Inject
    lateinit var confirmActions: MutableSharedFlow<SignupConfirmActions>

    @Inject
    lateinit var state: StateProducer<SignupConfirmState, SignupConfirmEvent>

    override val savedInstanceTag: String?
        get() = "SignupConfirm_TAG"

    // Always null, so this presenter restores nothing from a saved bundle.
    override val savedInstanceState: Bundle?
        get() = null

    companion object {
        const val DELAY_TIME_FOR_LOADING: Long = 2000
        const val IS_OWNER: String = "1"
        const val IS_NOT_OWNER: String = "0"
    }

    override fun onAttach(savedInstanceState: Bundle?) {

        super.onAttach(savedInstanceState)


        // State is filled only when the repository holds entries; a missing key becomes an empty
        // string through orEmpty.
        if (dataProvider.signupRepository.signupMap.isNotEmpty()) {
            state.update {
                it.copy(
                    firstName = dataProvider.signupRepository.signupMap[SignupRequestFields.FIRST_NAME]
                        .orEmpty(),
                    lastName = dataProvider.signupRepository.signupMap[SignupRequestFields.LAST_NAME]
                        .orEmpty(),
                    phone = dataProvider.signupRepository.signupMap[SignupRequestFields.PHONE]
                        .orEmpty(),
                    nationalCode = dataProvider.signupRepository.signupMap[SignupRequestFields.NATIONAL_CODE]
                        .orEmpty(),
                    driverAuth = dataProvider.signupRepository.driverAuth,
                    isOwner = dataProvider.signupRepository.signupMap[SignupRequestFields.ROLE].orEmpty()
                )
            }
        }
        // Registered after the prefill above, so event handling starts from the already filled
        // state.
        state.collectEvents(SignupConfirmEventHandler(this))
    }

    internal fun handleNavigationBtnClick() {
        // emit may suspend, so it runs in a coroutine and the click returns at once; back goes
        // through interactorScope.
        interactorScope.launch {
            confirmActions.emit(SignupConfirmActions.NavigateBack)
        }
    }

    internal fun handleSubmitClick() {
        // Submit is emitted in presenterScope, unlike back, so its coroutine follows the
        // presenter's scope.
        presenterScope.launch {
            confirmActions.emit(SignupConfirmActions.Submit)
        }
    }


    // Views must provide a compose constructor and a navigator container along with attach and
    // detach hooks.
    interface SignupConfirmView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }
}
