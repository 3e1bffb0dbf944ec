/*
 * Manages one performance-report income child under a detail router and tracks it by its tag.
 * Attaching builds the child, keeps its tag and adds its showable to the navigator. Detaching uses
 * the stored tag to remove the child and clears it, and the query reports whether a tag is held.
 */
package app.core

import cab.snapp.driver.performancereport.units.detail.DetailInteractor
import cab.snapp.driver.performancereport.units.detail.DetailView

class PerformanceReportIncomeRouter(
    component: DetailComponent,
    interactor: DetailInteractor,
    viewFactory: ViewFactory<DetailView>,
    navigator: Navigator,
    private val incomeBuilder: PerformanceReportIncomeBuilder
) : ViewRouter<PerformanceReportIncomeRouter, DetailInteractor, DetailView>(component, interactor, viewFactory, navigator) {

    private var incomeTag: String? = null

    fun attachPerformanceReportIncome() {
        // The builder receives this router's showable, and the result may be null, so later calls
        // use safe access.
        val router = incomeBuilder.build(showable)
        if (canAttach(router)) {
            // The tag is stored only when canAttach passes. A null router leaves a null tag, which
            // the query treats as not attached.
            incomeTag = router?.tag
            navigator?.add(router?.showable)
        }
    }

    fun detachPerformanceReportIncome() {
        // With no stored tag, nothing is detached, and the tag is still reset to null.
        incomeTag?.let { detachChildAndRemoveView(it) }
        incomeTag = null
    }

    /**
     * Returns true only when a tag is stored and it is non-empty.
     */
    fun isAttachPerformanceReportIncome() = incomeTag.isNullOrEmpty().not()
}
