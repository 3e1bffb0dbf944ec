/*
 * Loads a driver's rating report and turns the result into UI state updates, and turns incoming
 * user events into state changes, exit signals or a new fetch. On attach it starts collecting
 * RatingReportEvent values from the injected state producer and launches fetchRatingData in
 * interactorScope. fetchRatingData shows loading and calls the data provider. On success it either
 * fills the header, distribution, compliments and comments or shows the empty view. On a
 * DataLayerError it shows the error view. The exit-type events all emit DETACHED on the shared
 * actions flow.
 */
package app.core

import android.os.Bundle
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.rating.dehkhoda.RatingReportKeys
import cab.snapp.driver.rating.models.entities.ComplimentType
import cab.snapp.driver.rating.units.ratingreport.publics.RatingReportActions
import cab.snapp.driver.rating.units.ratingreport.textResource.RatingReportTextResource
import dagger.Lazy
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Typed over itself, its router, view, data provider, text resource and keys; the injected
 * overrides below fill members that the base class declares.
 */
class RatingReportInteractor : UnitPresenterBase<RatingReportInteractor, RatingReportRouter, RatingReportInteractor.View, RatingReportDataProvider, RatingReportTextResource, RatingReportKeys>() {

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<RatingReportTextResource, RatingReportKeys>>

    /**
     * Outbound action stream: NavigateBack, DetachRequest, CloseRequest and ExitRequest all
     * publish the same DETACHED value here.
     */
    @Inject
    lateinit var ratingReportActions: MutableSharedFlow<RatingReportActions>

    /**
     * Holds the screen state: update runs a block with builders such as showLoadingView in scope,
     * and collectEvents delivers each RatingReportEvent.
     */
    @Inject
    lateinit var state: StateProducer<RatingReportUiState, RatingReportEvent>

    override val savedInstanceState: Bundle? = null

    override val savedInstanceTag: String = "RatingReport_TAG"

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        collectEvents()
        // Launched rather than awaited, so onAttach returns before the report request finishes.
        interactorScope.launch { fetchRatingData() }
    }

    override fun onDehkhodaTextNotify(ratingReportTextResource: RatingReportTextResource) {
        super.onDehkhodaTextNotify(ratingReportTextResource)
        // Copies newly resolved texts into the UI state after the base class has handled them.
        state.update { textNotifyDehkhoda(ratingReportTextResource) }
    }

    private fun collectEvents() {
        // The anonymous collector maps each event to exactly one action: a state update, a
        // DETACHED emission or a new fetch.
        state.collectEvents(
            object : FlowCollector<RatingReportEvent> {
                override suspend fun emit(value: RatingReportEvent) {
                    when (value) {
                        is RatingReportEvent.ShowErrorView -> {
                            state.update { showErrorView() }
                        }

                        is RatingReportEvent.DismissErrorView -> {
                            state.update { hideErrorView() }
                        }

                        is RatingReportEvent.ShowEmptyView -> {
                            state.update { showEmptyView(value.minimumRateCount) }
                        }

                        is RatingReportEvent.DismissEmptyView -> {
                            state.update { hideEmptyView() }
                        }

                        is RatingReportEvent.ShowLoadingView -> {
                            state.update { showLoadingView() }
                        }

                        is RatingReportEvent.DismissLoadingView -> {
                            state.update { hideLoadingView() }
                        }

                        is RatingReportEvent.FillRatingHeader -> {
                            state.update { fillRatingHeader(value.averageRating, value.label, value.ratingMessage) }
                        }

                        is RatingReportEvent.FillRatingDistribution -> {
                            state.update { fillDistribution(value.ratingDistributes) }
                        }

                        is RatingReportEvent.FillRatingCompliments -> {
                            state.update { fillRatings(value.compliments) }
                        }

                        is RatingReportEvent.ShowEmptyReasons -> {
                            state.update { showEmptyReason() }
                        }

                        is RatingReportEvent.FillRatingComments -> {
                            state.update { fillComments(value.comments) }
                        }

                        is RatingReportEvent.ShowEmptyComments -> {
                            state.update { showEmptyComments() }
                        }

                        is RatingReportEvent.NavigateBack -> {
                            // This event and the three below it have the same effect, so a caller
                            // cannot tell them apart from the emitted action.
                            ratingReportActions.emit(RatingReportActions.DETACHED)
                        }

                        is RatingReportEvent.DetachRequest -> {
                            ratingReportActions.emit(RatingReportActions.DETACHED)
                        }

                        is RatingReportEvent.CloseRequest -> {
                            ratingReportActions.emit(RatingReportActions.DETACHED)
                        }

                        is RatingReportEvent.ExitRequest -> {
                            ratingReportActions.emit(RatingReportActions.DETACHED)
                        }

                        is RatingReportEvent.ReloadRatingData -> {
                            // Launched so this emit returns without waiting for the fetch; each
                            // reload starts its own fetch, so two quick reloads run at the same
                            // time.
                            interactorScope.launch { fetchRatingData() }
                        }

                    }

                }
            }
        )
    }

    internal suspend fun fetchRatingData() {
        // Loading is shown before the request; the success path hides it again, and so does a
        // DataLayerError failure.
        state.update { showLoadingView() }
        runCatching {
            dataProvider.fetchRatingReport()
        }.onSuccess { response ->
            state.update { hideLoadingView() }
            // Positional destructuring, so these names bind by the order of the response's
            // component functions, not by name; reordering that type would swap the values here.
            val (averageRating, label, ratingMessage, calculationCycle, ratingDistributes, ratingReasons, ratingComments) = response
            // A non-positive average, e.g. 0, skips every section and passes calculationCycle to
            // the empty view instead.
            if (averageRating > 0) {

                state.update { fillRatingHeader(averageRating, label, ratingMessage) }
                state.update { fillDistribution(ratingDistributes) }

                // Compliments: positive reasons first, then negative ones.
                val (negativeReasons, positiveReasons) = ratingReasons
                val compliments = mutableListOf<ItemHolder>()
                if (!positiveReasons.isNullOrEmpty())
                    compliments.addAll(positiveReasons.map { ItemHolder(it, ComplimentType.POSITIVE) })
                if (!negativeReasons.isNullOrEmpty())
                    compliments.addAll(negativeReasons.map { ItemHolder(it, ComplimentType.NEGATIVE) })

                // Example: two positive reasons and one negative reason give three items,
                // positives first; if both lists are null or empty, the empty-reasons state is
                // shown.
                if (compliments.isNotEmpty()) {
                    state.update { fillRatings(compliments) }
                } else
                    state.update { showEmptyReason() }

                // Comments.
                val (comments) = ratingComments
                // Only the first component of ratingComments is read; a null or empty list selects
                // the empty-comments state.
                if (!comments.isNullOrEmpty()) {
                    state.update { fillComments(comments) }
                } else
                    state.update { showEmptyComments() }

            } else
                state.update { showEmptyView(calculationCycle) }
        }.onFailure { error ->
            (error as? DataLayerError)?.let {
                // Only a DataLayerError reaches these updates, which hide the loading and empty
                // views before showing the error view; any other failure makes no state update
                // here.
                state.update { hideLoadingView() }
                state.update { hideEmptyView() }
                state.update { showErrorView() }
            }
        }
    }

    interface View : BaseView

}
