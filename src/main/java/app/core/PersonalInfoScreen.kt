/*
 * Presenter for a personal-info signup step. On attach it seeds an injected signup state producer,
 * then turns each signup event into either a state transform or an outgoing PersonalInfoActions
 * value. Dismiss and continue events emit actions from coroutines launched on interactorScope.
 * Clear-error and visible-error events map a field index to a fixed transform index. Both injected
 * fields must be set before onAttach runs, because it reads them right after super.onAttach.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts
import cab.snapp.driver.auth.units.personalinfo.UiStateTransform
import cab.snapp.driver.auth.units.personalinfo.api.PersonalInfoActions
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PersonalInfoScreen : UnitPresenterBase<PersonalInfoScreen,
        ComposableInteractorNode,
        PersonalInfoScreen.PersonalInfoView,
        SignupDataProvider,
        DehkhodaTexts,
        DehkhodaKeys>() {

    /**
     * Holds the signup ui state; onAttach both applies transforms to it and subscribes to its
     * events, and reading it before injection throws because it is lateinit.
     */
    @Inject
    lateinit var state: StateProducer<SignupUiState2, SignupEvent>

    /**
     * Outgoing action stream for this unit; this class emits to it only from coroutines launched
     * on interactorScope.
     */
    @Inject
    lateinit var personalInfoActions: MutableSharedFlow<PersonalInfoActions>

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Applied before event collection is registered.
        state.update(
            PersonalTransform1(this, 15)
        )

        // The two action branches launch coroutines, while the two error branches change state
        // directly in the callback.
        state.collectEvents { event ->
            when (event) {
                is SignupEvent.Dismissed -> interactorScope.launch {
                    // MutableSharedFlow.emit is a suspending call, so it runs in a coroutine on
                    // interactorScope.
                    personalInfoActions.emit(PersonalInfoActions.SHOULD_DISMISS)
                }

                is SignupEvent.OnContinueClicks -> interactorScope.launch {
                    // execute is called before SHOULD_SEND_API is emitted, in the same coroutine.
                    PersonalInfoContinueClicks(this@PersonalInfoScreen, event.signupFields).execute()
                    personalInfoActions.emit(
                        PersonalInfoActions.SHOULD_SEND_API
                    )
                }

                is SignupEvent.IndexClearError -> {
                    // Maps the index of the error to clear onto a fixed transform index: 13 to 10
                    // go to 7 to 4, and 9 to 1 go to 17 to 9. For example, index 5 emits
                    // SignupStateTransform(index = 13). Unlisted indices are ignored.
                    when (event.index) {
                        13 -> state.emit(
                            SignupStateTransform(index = 7)
                        )

                        12 -> state.emit(
                            SignupStateTransform(index = 6)
                        )

                        11 -> state.emit(
                            SignupStateTransform(index = 5)
                        )

                        10 -> state.emit(
                            SignupStateTransform(index = 4)
                        )

                        9 -> state.emit(
                            SignupStateTransform(index = 17)
                        )

                        8 -> state.emit(
                            SignupStateTransform(index = 16)
                        )

                        7 -> state.emit(
                            SignupStateTransform(index = 15)
                        )

                        6 -> state.emit(
                            SignupStateTransform(index = 14)
                        )

                        5 -> state.emit(
                            SignupStateTransform(index = 13)
                        )

                        4 -> state.emit(
                            SignupStateTransform(index = 12)
                        )

                        3 -> state.emit(
                            SignupStateTransform(index = 11)
                        )

                        2 -> state.emit(
                            SignupStateTransform(index = 10)
                        )

                        1 -> state.emit(
                            SignupStateTransform(index = 9)
                        )

                        // Index 0 goes through state.update instead of state.emit, unlike every
                        // other clear-error branch.
                        0 -> state.update(
                            SignupStateTransform(index = 3)
                        )

                        else -> {}
                    }
                }

                is SignupEvent.IndexVisibleError -> {
                    // Maps the index of the error to show: 13 to 10 go to 21 to 18, 9 to 7 go to 2
                    // to 0, and 4 to 1 go to 25 to 22. For example, index 3 emits
                    // SignupStateTransform(index = 24). Unlisted indices are ignored.
                    when (event.index) {
                        13 -> state.emit(SignupStateTransform(index = 21))
                        12 -> state.emit(SignupStateTransform(index = 20))
                        11 -> state.emit(SignupStateTransform(index = 19))
                        10 -> state.emit(SignupStateTransform(index = 18))
                        9 -> state.emit(SignupStateTransform(index = 2))
                        8 -> state.emit(SignupStateTransform(index = 1))
                        7 -> state.emit(SignupStateTransform(index = 0))
                        // Indices 6 and 5 use UiStateTransform rather than SignupStateTransform,
                        // with indices 29 and 28.
                        6 -> state.emit(UiStateTransform(index = 29))
                        5 -> state.emit(UiStateTransform(index = 28))
                        4 -> state.emit(
                            SignupStateTransform(index = 25)
                        )

                        3 -> state.emit(
                            SignupStateTransform(index = 24)
                        )

                        2 -> state.emit(
                            SignupStateTransform(index = 23)
                        )

                        1 -> state.emit(
                            SignupStateTransform(index = 22)
                        )

                        // As with clear errors, index 0 is applied with state.update rather than
                        // emit.
                        0 -> state.update(
                            SignupStateTransform(index = 8)
                        )

                        else -> {}
                    }
                }
            }
        }

    }

    /**
     * Fixed tag, the same for every instance.
     */
    override val savedInstanceTag: String get() {
        return "PersonalInfo_TAG"
    }

    /**
     * Always null, so this presenter supplies no bundle of its own.
     */
    override val savedInstanceState: Bundle? get() {
        return null
    }

    /**
     * View contract for this screen; it only redeclares the four BaseView members it lists and
     * adds none of its own.
     */
    interface PersonalInfoView : BaseView {
        override fun onAttach()
        override fun onDetach()
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer
    }
}
