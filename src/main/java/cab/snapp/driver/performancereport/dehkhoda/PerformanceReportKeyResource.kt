/*
 * Collects the string keys the performance report uses and exposes them through the DehkhodaKeys
 * contract. The class and every property are open, so a subclass can override single keys and
 * inherit the rest. The values are identifiers rather than displayed text, so each must match the
 * entry it is resolved against.
 */
package cab.snapp.driver.performancereport.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

open class PerformanceReportKeyResource : DehkhodaKeys {

    /**
     * This key and several below, such as yesterday, error, kilometer and retry, lack the
     * performance_report_ prefix, so they follow a different naming pattern; keep the strings
     * exact when editing.
     */
    open val driverInfoCurrency = "driver_info_currency"
    open val yesterday = "yesterday"
    open val error = "error"
    open val rideCount = "performance_report_ride_count"
    open val coveredDistance = "performance_report_covered_distance"
    open val acceptedRide = "performance_report_accepted_ride"
    open val canceledRide = "performance_report_canceled_ride"
    open val showPastActivities = "performance_report_show_past_activities"
    /**
     * The property name and the key string share the same wording, so renaming the property for
     * grammar must not change the string.
     */
    open val youHadNotHaveAnyRideToday = "performance_report_you_had_not_have_any_ride_today"
    open val detailListTitle = "performance_report_detail_list_title"
    open val detailTitle = "performance_report_detail_title"
    open val kilometer = "kilometer"
    open val detailBarChartTitle = "performance_report_detail_bar_chart_title"
    open val detailBarChartCurrencyTitle = "performance_report_detail_bar_chart_currency_title"
    open val detailPureIncomeLabel = "performance_report_detail_pure_income_label"
    open val detailLastUpdate = "performance_report_detail_last_update"
    open val incomeTitle = "performance_report_income_title"
    open val incomePureIncomeLabel = "performance_report_income_pure_income_label"
    open val incomeRideCountLabel = "performance_report_income_ride_count_label"
    open val incomeRowLabelPureIncome = "performance_report_income_row_label_pure_income"
    open val incomeRowPureIncomeCredit = "performance_report_income_row_pure_income_credit"
    open val incomeRowOthers = "performance_report_income_row_others"
    open val incomeTotalPureIncome = "performance_report_income_total_pure_income"
    open val youHaveNotAnyRide = "you_have_not_any_ride"
    open val noMessageFromServer = "no_message_from_server"
    open val youHaveNotAnyRideInLastMonth = "you_have_not_any_ride_in_last_month"
    open val dash = "dash"
    open val performanceReportDetailTabs = "performance_report_detail_tabs"
    open val showRatingTooltip = "show_rating_tooltip"
    open val yourRatingTitleText = "your_rating_title_text"
    open val thisWeek = "this_week"
    open val lastWeek = "last_week"
    open val retry = "retry"
    open val navigationBack = "navigation_back"
    open val star = "star"
    open val avatar = "avatar"
    open val noRide = "no_ride"
}
