package app.core

import cab.snapp.driver.performancereport.units.detail.DetailInteractor
import cab.snapp.driver.performancereport.units.detail.DetailView

// The performance report's router (ReportsComponent) in the other names its interactor and module
// give it, and the builders of its children: the detail (a view unit) and the rating report.

typealias PerformanceReportRouterInternal = ReportsComponent

/** The rating report opened over the report is its "performance report" child. */
fun ReportsComponent.isAttachPerformanceReport(): Boolean = isAttachRatingReport()

fun ReportsComponent.attachPerformanceReport(screen: PerformanceReportScreen) = attachRatingReport()

/** Back out of the top of the report: the rating report when it is open, else the unit itself. */
fun ReportsComponent.detachPerformanceReport() {
    if (isAttachRatingReport()) detachRatingReport() else parent?.detachChild(tag)
}

/** The unit goes: its children with it. */
fun ReportsComponent.dismissPerformanceReport() {
    detachPerformanceReportDetails()
    detachRatingReport()
}

/** The builder of the report's detail unit. */
abstract class PerformanceReportNavigation {
    abstract fun build(): ViewRouter<*, *, *>
}

class PerformanceReportNavigationInternal(private val component: PerformanceReportComponent2) : PerformanceReportNavigation() {
    override fun build(): ViewRouter<*, *, *> = PerformanceReportComponent.builder()
        .parentComponent(component)
        .interactor(DetailInteractor())
        .viewFactory(DetailView.Factory)
        .build()
        .router()
}

/** The builder of the rating report opened over the report. */
abstract class PerformanceReportDialogs {
    abstract fun buildRouter(): ComposeRouter<*, *>
}

/** The rating report (the ride part's unit) over the report's dictionary and actions and the network component. */
class PerformanceReportDialogsInternal(private val component: PerformanceReportComponent2) : PerformanceReportDialogs() {
    override fun buildRouter(): ComposeRouter<*, *> = RatingReportBuilder(object : RatingReportDependencies {
        override fun networkServiceBuilder() = AppComponentHolder.getNetworkComponentOrThrow().networkServiceBuilder()
        override fun dehkhodaContainer() = component.dehkhodaContainer()
        override fun ratingReportActions() = component.ratingReportActions()
    }).build()
}
