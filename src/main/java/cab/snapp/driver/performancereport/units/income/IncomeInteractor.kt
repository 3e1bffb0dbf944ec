/*
 * Drives the income screen's presenter from shared flows. On attach it hands the latest
 * performance item, if one exists, to the presenter. It then subscribes to back-button clicks,
 * composed with bindToPresenterLifecycle and bindError, and turns each click into a
 * NAVIGATION_BACK action on the injected incomeActions flow. Resolved text resources arrive
 * through onDehkhodaTextNotify and go to the presenter's initText.
 */
package cab.snapp.driver.performancereport.units.income

import android.annotation.SuppressLint
import android.os.Bundle

import cab.snapp.driver.performancereport.dehkhoda.PerformanceReportKeyResource
import cab.snapp.driver.performancereport.models.entities.PerformanceItem
import cab.snapp.driver.performancereport.units.income.api.IncomeActions
import cab.snapp.driver.performancereport.units.income.textResource.IncomeTextResource

import dagger.Lazy

import javax.inject.Inject

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import app.core.AttachDetachListener
import app.core.DehkhodaProvider
import app.core.DehkhodaTextResolver
import app.core.IncomeRouter
import app.core.IncomeView
import app.core.UnitPresenterBase
import app.core.bindError
import app.core.lastValue

import io.reactivex.Observable

class IncomeInteractor : UnitPresenterBase<IncomeInteractor, IncomeRouter, IncomeInteractor.IncomePresenter, IncomeView, IncomeTextResource, PerformanceReportKeyResource>() {

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    override val savedInstanceTag: String
        get() = "PerformanceReportIncome_TAG"

    /**
     * Always null, so this interactor supplies no bundle of its own under savedInstanceTag.
     */
    override val savedInstanceState: Bundle?
        get() = null

    @Inject
    lateinit var incomeActions: MutableSharedFlow<IncomeActions>

    @Inject
    lateinit var performanceItem: MutableSharedFlow<PerformanceItem>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<IncomeTextResource, PerformanceReportKeyResource>>

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // When lastValue yields null, the presenter gets no item on attach and the safe call skips
        // it.
        performanceItem.lastValue()?.let {
            presenter?.onPerformanceItemLoaded(it)
        }
        // Each back click is forwarded as a navigation-back action
        presenter?.onBackButtonClicks()
            ?.compose(bindToPresenterLifecycle())
            ?.compose(bindError())
            ?.subscribe {
                // emit is a suspend function, so each click starts its own coroutine on the main
                // dispatcher to call it from inside the Rx callback.
                CoroutineScope(Dispatchers.Main).launch {
                    incomeActions.emit(IncomeActions.NAVIGATION_BACK)
                }
            }
    }

    override fun onDehkhodaTextNotify(texts: IncomeTextResource) {
        super.onDehkhodaTextNotify(texts)
        // Runs after the base class has handled the texts, then passes the same resource to the
        // view-side presenter.
        presenter?.initText(texts)
    }

    interface IncomePresenter : AttachDetachListener {

        /**
         * Nullable; when it returns null, the safe-call chain in onAttach sets up no click
         * subscription.
         */
        fun onBackButtonClicks(): Observable<Unit>?

        fun onPerformanceItemLoaded(performanceItem: PerformanceItem)

        fun initText(incomeTextResource: IncomeTextResource)

        override fun onAttach()

        override fun onDetach()
    }
}
