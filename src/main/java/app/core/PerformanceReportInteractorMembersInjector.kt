/*
 * Static setters, each assigning one dependency to its field on a PerformanceReportInteractor: the
 * detail, report and rating-report action flows, the dictionary provider, the lazy text resolver
 * and the state producer. Each setter only assigns, so until it has run for an instance, the
 * interactor's matching field is unset. The three action flows are the channels the report shares
 * with its detail unit and with the rating report.
 */
package app.core

import cab.snapp.driver.performancereport.dehkhoda.PerformanceReportKeyResource
import cab.snapp.driver.performancereport.units.detail.api.DetailActions
import cab.snapp.driver.performancereport.units.performancereport.publics.PerformanceReportActions
import cab.snapp.driver.performancereport.units.performancereport.textResource.PerformanceReportTextResource
import cab.snapp.driver.rating.units.ratingreport.publics.RatingReportActions
import dagger.Lazy
import kotlinx.coroutines.flow.MutableSharedFlow

/** Sets the injected fields of the performance report's interactor. */
object PerformanceReportInteractorMembersInjector {
    @JvmStatic
    fun injectDetailActions(instance: PerformanceReportInteractor, value: MutableSharedFlow<DetailActions>) { instance.detailActions = value }

    @JvmStatic
    fun injectPerformanceReportActions(instance: PerformanceReportInteractor, value: MutableSharedFlow<PerformanceReportActions>) {
        instance.performanceReportActions = value
    }

    @JvmStatic
    fun injectRatingReportActions(instance: PerformanceReportInteractor, value: MutableSharedFlow<RatingReportActions>) { instance.ratingReportActions = value }

    @JvmStatic
    fun injectDehkhoda(instance: PerformanceReportInteractor, value: DehkhodaProvider) { instance.dehkhoda = value }

    /**
     * Because the resolver arrives wrapped in a dagger Lazy, it is not created until the
     * interactor first calls get on it.
     */
    @JvmStatic
    fun injectTextProvider(instance: PerformanceReportInteractor, value: Lazy<DehkhodaTextResolver<PerformanceReportTextResource, PerformanceReportKeyResource>>) {
        instance.textProvider = value
    }

    @JvmStatic
    fun injectState(instance: PerformanceReportInteractor, value: StateProducer<PerformanceReportUiState, PerformanceReportAction>) { instance.state = value }
}
