/*
 * Presenter for the incentive history screen, driving a state producer. On attach it first
 * registers the event handler with the state producer. It then launches the loader in
 * presenterScope, guarded by a custom exception handler, and finally posts the Initialize update.
 * When resolved texts arrive, it posts UpdateTextResolver so the UI state carries the latest
 * strings. Back navigation goes out as an action on a shared flow, and retry launches the same
 * loader again.
 */
package app.core

import android.os.Bundle
import cab.snapp.driver.incentive.dehkhoda.IncentiveKeys
import cab.snapp.driver.incentive.units.history.api.IncentiveHistoryActions
import cab.snapp.driver.incentive.units.history.dehkhoda.IncentiveHistoryTexts
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class IncentiveHistoryPresenter :
    UnitPresenterBase<
        IncentiveHistoryPresenter,
        IncentiveHistoryRouter,
        IncentiveHistoryPresenter.IncentiveHistoryView,
        IncentiveHistoryDataProvider,
        IncentiveHistoryTexts,
        IncentiveKeys,
        >() {

    interface IncentiveHistoryView : BaseView

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var incentiveHistoryActions: MutableSharedFlow<IncentiveHistoryActions>

    @Inject
    lateinit var incentiveRepository: IncentiveRepository

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<IncentiveHistoryTexts, IncentiveKeys>>

    @Inject
    lateinit var uiState: StateProducer<IncentiveHistoryUiState, IncentiveHistoryEvent>

    /**
     * Suspends until the emit call returns, so it must be called from a coroutine.
     */
    internal suspend fun onNavigationBackClicked() {
        incentiveHistoryActions.emit(IncentiveHistoryActions.NAVIGATION_BACK)
    }

    /**
     * Each call starts a new loader coroutine with its own exception handler; earlier launches are
     * not cancelled here.
     */
    internal fun onTryAgain() {
        presenterScope.launch(
            IncentiveHistoryExceptionHandler(CoroutineExceptionHandler.Key, presenter = this),
            block = IncentiveHistoryLoader(presenter = this),
        )
    }

    /**
     * Always null, so the presenter exposes no saved state of its own.
     */
    override val savedInstanceState: Bundle? = null

    override val savedInstanceTag: String = "IncentiveHistory_TAG"

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The event handler is registered before loading starts and before Initialize is posted.
        uiState.collectEvents(IncentiveHistoryEventHandler(this))
        presenterScope.launch(
            IncentiveHistoryExceptionHandler(CoroutineExceptionHandler.Key, presenter = this),
            block = IncentiveHistoryLoader(presenter = this),
        )
        uiState.update(IncentiveHistoryUpdate.Initialize(presenter = this))
    }

    override fun onDehkhodaTextNotify(texts: IncentiveHistoryTexts) {
        super.onDehkhodaTextNotify(texts)
        // This runs after the base class handles the texts, so the state update follows that
        // handling.
        uiState.update(IncentiveHistoryUpdate.UpdateTextResolver(texts))
    }
}
