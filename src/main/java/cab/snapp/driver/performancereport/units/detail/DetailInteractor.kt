/*
 * Drives the performance report detail screen. On attach it pushes the data provider's overall
 * performance, daily days and update time to the presenter, then subscribes to the presenter's
 * tab, chart-item, report-item and back-button streams. A tab switch reloads the daily or monthly
 * report from the provider, and a chart click shows that one item. A report-item click goes out
 * through a shared flow, and then the router attaches the income unit. A back request from the
 * income unit or a system back press detaches that unit, while the screen's own back button emits
 * a DetailActions value.
 */
package cab.snapp.driver.performancereport.units.detail

import android.annotation.SuppressLint
import android.os.Bundle
import app.core.AppUtils
import app.core.AttachDetachListener
import app.core.DehkhodaProvider
import app.core.DehkhodaTextResolver
import app.core.PerformanceDataProvider
import app.core.PerformanceReportIncomeRouter
import app.core.UnitPresenterBase
import app.core.bindError
import app.core.isAttachPerformanceReportIncome
import cab.snapp.driver.performancereport.dehkhoda.PerformanceReportKeyResource
import cab.snapp.driver.performancereport.models.entities.DailyPerformance
import cab.snapp.driver.performancereport.models.entities.MonthlyPerformance
import cab.snapp.driver.performancereport.models.entities.PerformanceEntity
import cab.snapp.driver.performancereport.models.entities.PerformanceItem
import cab.snapp.driver.performancereport.units.detail.api.DetailActions
import cab.snapp.driver.performancereport.units.detail.textResource.DetailTextResource
import cab.snapp.driver.performancereport.units.income.api.IncomeActions
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

@Suppress("EXPERIMENTAL_API_USAGE")
class DetailInteractor : UnitPresenterBase<
    DetailInteractor,
    PerformanceReportIncomeRouter,
    DetailInteractor.Presenter,
    PerformanceDataProvider,
    DetailTextResource,
    PerformanceReportKeyResource>() {

    /**
     * The on*Loaded and initText calls are pushes from the interactor, while onTabSelected and the
     * click and back methods return streams that the interactor subscribes to in onAttach.
     */
    interface Presenter : AttachDetachListener {
        override fun onAttach()
        override fun onDetach()
        fun onMonthlyReportLoaded(monthly: MonthlyPerformance)
        fun onDailyReportLoaded(daily: DailyPerformance)
        fun onTabSelected(): Observable<DetailView.TabTags>
        fun onChartItemClicked(): PublishSubject<PerformanceItem>
        fun onDaysLoaded(days: ArrayList<PerformanceItem?>?)
        fun onUpdatedAtLoaded(updatedAt: String)
        fun onReportItemClicked(): PublishSubject<PerformanceItem>
        fun initText(texts: DetailTextResource)
        fun onPerformanceItemLoaded(item: PerformanceItem?)
        fun onPerformanceLoaded(performance: PerformanceEntity)
        fun onBackButtonClicks(): Observable<Unit>
    }

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    /**
     * Injected shared flows: the interactor writes clicked report items to the first, reads back
     * requests from the second and writes its own navigation requests to the third.
     */
    @Inject
    lateinit var performanceItemFlow: MutableSharedFlow<PerformanceItem>

    @Inject
    lateinit var incomeActions: MutableSharedFlow<IncomeActions>

    @Inject
    lateinit var detailActions: MutableSharedFlow<DetailActions>

    @Inject
    override lateinit var textProvider: Lazy<@JvmSuppressWildcards DehkhodaTextResolver<DetailTextResource, PerformanceReportKeyResource>>

    /**
     * This property is always null; onAttach uses its own parameter of the same name instead.
     */
    override val savedInstanceState: Bundle? = null

    override val savedInstanceTag: String = "PerformanceReportDetail_TAG"

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // If the provider has no performance entity, nothing is shown here and no error is raised.
        dataProvider.performance?.let { presenter?.onPerformanceLoaded(it) }
        presenter?.onTabSelected()
            ?.compose(bindToPresenterLifecycle())
            ?.compose(AppUtils.bindError())
            ?.subscribe { tab ->
                when (tab) {
                    // Each selection reads the provider again, so a null daily or monthly report
                    // leaves the view unchanged, and any other tag is ignored.
                    DetailView.TabTags.DAILY -> dataProvider.dailyPerformance?.let { presenter?.onDailyReportLoaded(it) }
                    DetailView.TabTags.MONTHLY -> dataProvider.monthlyPerformance?.let { presenter?.onMonthlyReportLoaded(it) }
                    else -> {}
                }
            }
        presenter?.onChartItemClicked()
            ?.compose(bindToPresenterLifecycle())
            ?.compose(AppUtils.bindError())
            ?.subscribe { item ->
                presenter?.onPerformanceItemLoaded(item)
            }

        // Days and the update time are sent once per attach, not again on tab changes.
        dataProvider.dailyPerformance?.let { daily ->
            presenter?.onDaysLoaded(daily.days)
            presenter?.onUpdatedAtLoaded(daily.updatedAt)
        }

        presenter?.onReportItemClicked()
            ?.compose(bindToPresenterLifecycle())
            ?.compose(AppUtils.bindError())
            ?.subscribe { item ->
                interactorScope.launch {
                    // Both steps run in one coroutine, so the income unit is attached only after
                    // emit returns.
                    performanceItemFlow.emit(item!!)
                    router.attachPerformanceReportIncome()
                }
            }

        presenter?.onBackButtonClicks()
            ?.compose(bindToPresenterLifecycle())
            ?.compose(AppUtils.bindError())
            ?.subscribe {
                interactorScope.launch {
                    detailActions.emit(DetailActions.NAVIGATION_BACK)
                }
            }

        interactorScope.launch {
            // Collecting a shared flow never completes on its own, so this coroutine runs until
            // interactorScope is cancelled.
            incomeActions.collect (IncomeActionsCollector(this@DetailInteractor))
        }
    }

    override fun onDehkhodaTextNotify(texts: DetailTextResource) {
        super.onDehkhodaTextNotify(texts)
        // The texts reach the presenter only after the base class has handled them.
        presenter?.initText(texts)
    }

    /**
     * Returns true only when the income unit was attached and has now been detached; otherwise
     * returns false and changes nothing.
     */
    override fun onBackPressed(): Boolean {
        var isHandle = false
        if (router.isAttachPerformanceReportIncome) {
            router.detachPerformanceReportIncome()
            isHandle = true
        }

        return isHandle
    }


    // Detaches the income unit when it asks to navigate back.
    private class IncomeActionsCollector(private val interactor: DetailInteractor) : FlowCollector<IncomeActions> {
        /**
         * Runs on the collecting coroutine launched in onAttach; every value other than
         * NAVIGATION_BACK is ignored.
         */
        override suspend fun emit(value: IncomeActions) {
            when(value) {
                IncomeActions.NAVIGATION_BACK -> {
                    interactor.router.detachPerformanceReportIncome()
                }
                else -> {}
            }
        }

    }
}
