/*
 * Presenter for a certificate info screen that turns UI events into plate state changes or
 * background coroutines. On attach it collects events from the injected state producer.
 * Clear-error and show-error events for indices 0, 1 and 2 each apply a fixed
 * PlateUiStateTransform. A continue click runs CertificateInfoContinueClicksCoroutine with the
 * event's signup fields, and a navigation button click runs NavigationBtnClicksCoroutine. Both
 * lateinit fields must be injected before onAttach runs, because reading an unset lateinit
 * property throws.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts
import cab.snapp.driver.auth.units.certificateinfo.PlateUiStateTransform
import cab.snapp.driver.auth.units.certificateinfo.api.CertificateInfoActions
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CertificateInfoController :
    UnitPresenterBase<
            CertificateInfoController,
            CertificateInfoRouter,
            CertificateInfoController.CertificateInfoView,
            CertificateInfoDataProvider,
            DehkhodaTexts,
            DehkhodaKeys>() {

    @Inject
    lateinit var certificateInfoActions: MutableSharedFlow<CertificateInfoActions>

    /**
     * Produces the screen's ConfirmUiState and delivers CertificateInfoEvent values to the
     * collector registered in onAttach.
     */
    @Inject
    lateinit var state: StateProducer<ConfirmUiState, CertificateInfoEvent>

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        // The base class's attach logic runs before the event subscription is registered.
        super.onAttach(savedInstanceState)

        // Each event type has its own branch. An index outside 0..2 falls into an empty else, so
        // the event is ignored.
        state.collectEvents { event: CertificateInfoEvent ->
            when (event) {
                is CertificateInfoEvent.ClearIndexError -> when (event.index) {
                    0 -> {
                        val stateTransform = PlateUiStateTransform(20)
                        state.update(stateTransform)
                    }

                    1 -> {
                        val stateTransform = PlateUiStateTransform(21)
                        state.emit(stateTransform)
                    }

                    2 -> {
                        val stateTransform = PlateUiStateTransform(22)
                        state.emit(stateTransform)
                    }

                    else -> {}
                }

                is CertificateInfoEvent.ShowIndexError -> when (event.index) {
                    0 -> {
                        val stateTransform = PlateUiStateTransform(23)
                        state.update(stateTransform)
                    }

                    1 -> {
                        val stateTransform = PlateUiStateTransform(24)
                        state.emit(stateTransform)
                    }

                    2 -> {
                        val stateTransform = PlateUiStateTransform(25)
                        state.emit(stateTransform)
                    }

                    else -> {}
                }

                is CertificateInfoEvent.ContinueClick -> {
                    // Gets this controller and the signup fields carried by the click, and runs in
                    // presenterScope.
                    presenterScope.launch {
                        CertificateInfoContinueClicksCoroutine(
                            this@CertificateInfoController,
                            event.signupFields
                        )()
                    }
                }

                is CertificateInfoEvent.NavigationBtnClick -> {
                    // Runs in interactorScope rather than presenterScope, so this coroutine
                    // follows that scope's lifetime.
                    interactorScope.launch {
                        NavigationBtnClicksCoroutine(this@CertificateInfoController)()
                    }
                }
            }
        }
    }

    override val savedInstanceTag: String get() = "CertificateInfo_TAG"

    /**
     * The getter returns null on every read.
     */
    override val savedInstanceState: Bundle? get() = null

    interface CertificateInfoView : BaseView
}
