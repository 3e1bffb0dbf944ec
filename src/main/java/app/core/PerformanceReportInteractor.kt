/*
 * Drives a performance report screen: it turns UI actions into navigation, and it loads the report
 * into the UI state through the data provider. Three shared flows carry actions between units.
 * Collectors launched in interactorScope turn report actions into attach, detach and dismiss calls
 * on the router, and they turn detail actions into opening and closing the detail. Each fetch
 * first sets loading and clears the error, then either fills skills, indexes and image or stores
 * the thrown error. Back presses go first to child units, then close the detail, then close the
 * rating report.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import cab.snapp.driver.performancereport.dehkhoda.PerformanceReportKeyResource
import cab.snapp.driver.performancereport.models.entities.PerformanceEntity
import cab.snapp.driver.performancereport.units.detail.api.DetailActions
import cab.snapp.driver.performancereport.units.performancereport.publics.PerformanceReportActions
import cab.snapp.driver.performancereport.units.performancereport.textResource.PerformanceReportTextResource
import cab.snapp.driver.rating.units.ratingreport.publics.RatingReportActions
import dagger.Lazy
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class PerformanceReportInteractor :
    UnitPresenterBase<
        PerformanceReportInteractor,
        ReportsComponent,
        PerformanceReportInteractor.PerformanceReportView,
        PerformanceReportDataProvider,
        PerformanceReportTextResource,
        PerformanceReportKeyResource
        >() {
    interface PerformanceReportView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer
        override fun onAttach()
        override fun onDetach()
    }

    // Holds the UI state and delivers UI actions; every fetch result and fetch error is written
    // through its update.
    @Inject
    lateinit var state: StateProducer<PerformanceReportUiState, PerformanceReportAction>

    @Inject
    lateinit var performanceReportActions: MutableSharedFlow<PerformanceReportActions>

    @Inject
    lateinit var detailActions: MutableSharedFlow<DetailActions>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<PerformanceReportTextResource, PerformanceReportKeyResource>>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var ratingReportActions: @JvmSuppressWildcards MutableSharedFlow<RatingReportActions>

    override val savedInstanceTag: String
        get() = "PerformanceReport_TAG"
    // No bundle of its own is handed back, so no state is restored from here.
    override val savedInstanceState: Bundle?
        get() = null

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Handles each UI action by branch and falls through to return null; emit is a suspend
        // call, so this block runs in a coroutine.
        state.collectEvents { action, currentState ->
            when (action) {
                is ScreenEvent -> {
                    when (action) {
                        is ScreenEvent.OnFetchErrorRetryClicked -> fetchPerformanceReport()
                        ScreenEvent.OnDetailsClicked -> {
                            // Posting to detailActions instead of calling the router lets the
                            // detail collector below open the detail.
                            detailActions.emit(DetailActions.Attach(""))
                        }
                        ScreenEvent.OnBackClicked -> {
                            // Emits DETACH, which the report collector turns into
                            // router.detachPerformanceReport.
                            onBackButtonClick()
                        }

                        ScreenEvent.Detach -> Unit
                    }
                }

                is UnitEvent.UpdateTextResource -> {}
                ScreenEvent.Attach -> {
                }
                StateEvent.ShowToast -> {
                }
                ScreenEvent.OnNavigationIconClicked -> {
                    // The navigation icon closes the detail through the same flow the details
                    // button uses to open it.
                    detailActions.emit(DetailActions.Detach(""))
                }
            }

            return@collectEvents null
        }
        interactorScope.launch {
            ratingReportActions.collect {
                when (it) {
                    RatingReportActions.DETACH -> {
                        // Detaches only when the report is attached, so a rating DETACH with no
                        // report on screen is ignored.
                        if (router.isAttachPerformanceReport()) router.detachPerformanceReport()
                    }

                    else -> {}
                }
            }
        }
        interactorScope.launch {
            performanceReportActions.collect {
                when (it) {
                    // ATTACHED attaches a new screen, DETACH detaches it, and DETACHED, emitted
                    // from onDetach, dismisses it.
                    PerformanceReportActions.ATTACHED -> {
                        router.attachPerformanceReport(screen = PerformanceReportScreen())
                    }

                    PerformanceReportActions.DETACH -> {
                        router.detachPerformanceReport()
                    }

                    PerformanceReportActions.DETACHED -> {
                        router.dismissPerformanceReport()
                    }

                    else -> {}
                }
            }
        }

        // The detail opens and closes on what the report and the detail tell each other; nothing
        // else collects these.
        interactorScope.launch {
            detailActions.collect {
                when (it) {
                    is DetailActions.Attach -> router.attachPerformanceReportDetails()
                    is DetailActions.Detach, DetailActions.NAVIGATION_BACK -> router.detachPerformanceReportDetails()
                }
            }
        }
        interactorScope.launch { collectRatingReportActions(this@PerformanceReportInteractor) }

        // Loads the report at attach under the fetch error handler; a success sets the same fields
        // that fetchPerformanceReport sets.
        presenterScope.launch(PerformanceReportFetchErrorHandler(this@PerformanceReportInteractor)) {
            val performanceReport: PerformanceEntity = dataProvider.fetchPerformanceReport()
            state.update {
                it.copy(
                    loading = false,
                    performanceSkills = performanceReport.performanceSkills.toImmutableList(),
                    qualityIndexes = performanceReport.qualityIndexes.toImmutableList(),
                    driverImageUri = performanceReport.driverImageUrl
                )
            }
        }

        // The callback is stored in the state so the view can invoke it; it sends the event from
        // sendOnTapRatingEvent and asks for the report to be attached through the flow.
        state.update {
            it.copy(
                onPreviousReportClicked = {
                    sendOnTapRatingEvent()
                    interactorScope.launch { performanceReportActions.emit(PerformanceReportActions.ATTACHED) }
                }
            )
        }
        // Also starts fetchPerformanceReport, which first sets loading to true and clears any
        // error.
        fetchPerformanceReport()
    }

    // Order matters: a child that handles back wins, then an open detail is closed, then the
    // rating report; false leaves back handling to the caller.
    override fun onBackPressed(): Boolean {
        when {
            router.anyChildHandleBackPress() -> {
                return true
            }

            router.isAttachPerformanceReportDetail() -> {
                router.detachPerformanceReportDetails()
                return true
            }

            router.isAttachRatingReport() -> {
                router.detachRatingReport()
                return true
            }

            else -> return false
        }
    }

    private fun onBackButtonClick() {
        interactorScope.launch {
            performanceReportActions.emit(PerformanceReportActions.DETACH)
        }
    }

    private fun sendOnTapRatingEvent() {
        sendEvent("JajooPageView")
    }

    // Example: after a failed load, a call sets loading true and error null. A success then sets
    // loading false and fills skills, indexes and driverImageUri, while another failure stores the
    // new throwable.
    fun fetchPerformanceReport() {
        state.update {
            it.copy(
                loading = true,
                error = null
            )
        }
        // A failed fetch stops loading and keeps the error in the UI state
        presenterScope.launch(CoroutineExceptionHandler { _, throwable ->
            state.update {
                it.copy(
                    loading = false,
                    error = throwable
                )
            }
        }) {
            val performanceReport: PerformanceEntity = dataProvider.fetchPerformanceReport()
            state.update {
                it.copy(
                    loading = false,
                    performanceSkills = performanceReport.performanceSkills.toImmutableList(),
                    qualityIndexes = performanceReport.qualityIndexes.toImmutableList(),
                    driverImageUri = performanceReport.driverImageUrl
                )
            }
        }
    }

    // Emits DETACHED, which the report collector turns into dismissPerformanceReport, and only
    // after that runs the base detach in the same coroutine.
    override fun onDetach() {
        interactorScope.launch {
            performanceReportActions.emit(PerformanceReportActions.DETACHED)
            super.onDetach()
        }
    }

    override fun onDetachPresenter() {
        // Resets the status bar colour only when a presenter exists, before the base class
        // detaches it.
        presenter?.apply { resetStatusBarColor() }
        super.onDetachPresenter()
    }

    // New text is copied into the UI state so the view reads it from there.
    override fun onDehkhodaTextNotify(textResource: PerformanceReportTextResource) {
        super.onDehkhodaTextNotify(textResource)
        state.update {
            it.copy(textResource = textResource)
        }
    }
}
