/*
 * Assembles the income unit's component from the parent component and a new IncomeInteractor, with
 * a view factory that inflates the income layout, and returns its router.
 */
package app.core

import android.view.LayoutInflater
import cab.snapp.driver.performancereport.R
import cab.snapp.driver.performancereport.units.detail.DetailView
import cab.snapp.driver.performancereport.units.income.IncomeInteractor
import cab.snapp.driver.performancereport.units.income.IncomeView as IncomeScreenView

/** Builds the income unit the detail opens over itself for a day or month. */
class PerformanceReportIncomeBuilder(private val component: IncomeParentComponent) {
    fun build(parentView: DetailView?): IncomeRouter = IncomeComponent.builder()
        .parentComponent(component)
        .interactor(IncomeInteractor())
        .viewFactory { context, viewGroup ->
            LayoutInflater.from(context).inflate(R.layout.view_performance_report_income, viewGroup ?: parentView, false) as IncomeScreenView
        }
        .build()
        .router()
}
