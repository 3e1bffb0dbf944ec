/*
 * Presenter for the facial on-boarding page. On attach it writes two callbacks into the injected
 * UI state and starts collecting the state's events. Later text notifications are copied into that
 * state. The UI reaches the presenter only through those callbacks: a confirmation goes to the
 * data provider, and a navigation request is emitted on a shared flow in the presenter scope. Its
 * dependencies are field-injected, so they must be set before onAttach runs.
 */
package app.core

import android.os.Bundle

import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey
import cab.snapp.facialbiometrics.units.onBraoding.dehkhoda.OnBoardingText

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FacialOnBoardingFragment :
    UnitPresenterBase<FacialOnBoardingFragment, OnBoardingRouter,
            FacialOnBoardingFragment.FacialOnBoardingView, FacialOnBoardingDataProvider,
            OnBoardingText, FacialKey>() {
    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<OnBoardingText, FacialKey>>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var uiState: StateProducer<FaceOnBoardingUiState, OnBoardingEvent>

    @Inject
    lateinit var facialLocalNavigationAction: MutableSharedFlow<RequestState>

    override val savedInstanceTag: String
        get() = "face_onBoarding_tag"

    override val savedInstanceState: Bundle?
        get() = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // copy keeps the state's other fields and replaces only the two callbacks.
        uiState.update {
            it.copy(
                onConfirmShowingOnBoardingPage = this@FacialOnBoardingFragment::confirmShowingOnBoardingPage,
                onNavigationAction = this@FacialOnBoardingFragment::facialNavigationLocalAction,
            )
        }
        uiState.collectEvents(FacialOnBoardingEventCollector(this))
    }

    override fun onDehkhodaTextNotify(onBoardingText: OnBoardingText) {
        super.onDehkhodaTextNotify(onBoardingText)
        uiState.update { it.copy(text = onBoardingText) }
    }

    private fun confirmShowingOnBoardingPage(confirmed: Boolean) {
        dataProvider.confirmShowingOnBoardingPage(confirmed)
    }

    // Forwards the navigation action to the facial flow on the presenter scope
    private fun facialNavigationLocalAction(action: RequestState) {
        // emit can suspend while the shared flow's buffer is full, so it runs in a coroutine tied
        // to presenterScope instead of blocking the caller.
        presenterScope.launch {
            facialLocalNavigationAction.emit(action)
        }
    }

    interface FacialOnBoardingView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }
}
