/*
 * A coordinator layout that serves as the income presenter: it binds its child views in
 * onFinishInflate, then fills static labels from an IncomeTextResource in initText and the figures
 * of one PerformanceItem in onPerformanceItemLoaded. Every view reference is nullable and only
 * used through safe calls, so a call made before inflation, or for an id the layout lacks, leaves
 * that view untouched. Back navigation reaches the interactor as an Observable of toolbar
 * navigation clicks. Each number is formatted, then passed through convertToArabicNumber before
 * display, and the pie chart gets cash, credit and other income as data points.
 */
package cab.snapp.driver.performancereport.units.income

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.core.DateStringFormatter
import app.core.DateUtils2
import app.core.NumberFormatter
import app.core.ToolbarClicks
import app.core.convertToArabicNumber
import app.core.formatDouble
import app.core.gone
import cab.snapp.driver.performancereport.R
import cab.snapp.driver.performancereport.models.entities.PerformanceItem
import cab.snapp.driver.performancereport.units.income.textResource.IncomeTextResource
import cab.snapp.driver.performancereport.utils.views.PieChartView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textview.MaterialTextView
import io.reactivex.Observable
import kotlin.Unit

/**
 * The interactor drives this view only through the IncomePresenter methods; onAttach and onDetach
 * are empty, so nothing is set up or released with the attach lifecycle.
 */
class IncomeView : CoordinatorLayout, IncomeInteractor.IncomePresenter {
    /**
     * All view fields stay null until onFinishInflate assigns them from the inflated layout.
     */
    var pureIncomeText: TextView? = null
    var rowDateText: TextView? = null
    var row1Text: TextView? = null
    var dateText: TextView? = null
    var row2Text: TextView? = null

    var row3Text: TextView? = null
    var rideCountText: TextView? = null
    /**
     * row3Group and pureIncomeContainer are hidden together when the item's other income is zero.
     */
    var row3Group: Group? = null
    var row1Label: MaterialTextView? = null
    var row1Currency: MaterialTextView? = null
    var row2Currency: MaterialTextView? = null
    var row3Currency: MaterialTextView? = null
    var rowPureIncomeLabel: MaterialTextView? = null
    var pureIncomeContainer: Group? = null
    var row3Label: MaterialTextView? = null
    var pieChartPureIncomeText: MaterialTextView? = null
    var pieChartPureIncomeCurrency: MaterialTextView? = null
    var row2Label: MaterialTextView? = null
    var rideCountLabel: MaterialTextView? = null
    var pureIncomeCurrency: MaterialTextView? = null
    var pureIncomeLabel: MaterialTextView? = null
    var collapsingToolbarLayout: CollapsingToolbarLayout? = null

    var pieChart: PieChartView? = null
    var toolbar: Toolbar? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onAttach() {}
    /**
     * Sets only labels and units: all four currency views get the same driverInfoCurrency string,
     * and no numeric field is touched here.
     */
    override fun initText(incomeTextResource: IncomeTextResource) {
        collapsingToolbarLayout?.title = incomeTextResource.incomeTitle
        pureIncomeLabel?.text = incomeTextResource.incomePureIncomeLabel
        pureIncomeCurrency?.text = incomeTextResource.driverInfoCurrency
        rideCountLabel?.text = incomeTextResource.incomeRideCountLabel
        row1Label?.text = incomeTextResource.incomeRowLabelPureIncome
        row1Currency?.text = incomeTextResource.driverInfoCurrency
        row2Label?.text = incomeTextResource.incomeRowPureIncomeCredit
        row2Currency?.text = incomeTextResource.driverInfoCurrency
        row3Label?.text = incomeTextResource.incomeRowOthers
        row3Currency?.text = incomeTextResource.driverInfoCurrency
        rowPureIncomeLabel?.text = incomeTextResource.incomeTotalPureIncome
        pieChartPureIncomeCurrency?.text = incomeTextResource.driverInfoCurrency
    }
    /**
     * Returns null while toolbar is unbound, so a caller subscribing before inflation gets no
     * stream and must handle the null.
     */
    override fun onBackButtonClicks(): Observable<Unit>? {
        return toolbar?.let { ToolbarClicks.navigationClicks(it) }
    }
    override fun onDetach() {}
    /**
     * The lookups must finish before initText or onPerformanceItemLoaded run, since those only
     * write to views that are already bound.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        collapsingToolbarLayout = findViewById(R.id.performanceReportIncomeCollapsingToolbarLayout)
        pureIncomeLabel = findViewById(R.id.performanceReportIncomePureIncomeLabel)
        pureIncomeCurrency = findViewById(R.id.performanceReportIncomePureIncomeCurrency)
        row1Label = findViewById(R.id.performanceReportIncomeRowLabel1TextView)
        row2Label = findViewById(R.id.performanceReportIncomeRowLabel2TextView)
        row1Currency = findViewById(R.id.performanceReportIncomeRow1Currency)
        rideCountLabel = findViewById(R.id.performanceReportIncomeRideCountLabel)
        row2Currency = findViewById(R.id.performanceReportIncomeRow2Currency)
        rowPureIncomeLabel = findViewById(R.id.performanceReportIncomeRowPureIncomeLabel)
        row3Currency = findViewById(R.id.performanceReportIncomeRow3Currency)
        row3Label = findViewById(R.id.performanceReportIncomeRowLabel3TextView)
        pieChartPureIncomeCurrency = findViewById(R.id.performanceReportIncomePieChartPureIncomeCurrency)
        dateText = findViewById(R.id.performanceReportIncomeDateTextView)
        rowDateText = findViewById(R.id.performanceReportIncomeRowDateTextView)
        rideCountText = findViewById(R.id.performanceReportIncomeRideCountTextView)
        row1Text = findViewById(R.id.performanceReportIncomeRow1TextView)
        row2Text = findViewById(R.id.performanceReportIncomeRow2TextView)
        row3Text = findViewById(R.id.performanceReportIncomeRow3TextView)
        pureIncomeText = findViewById(R.id.performanceReportIncomePureIncomeTextView)
        pieChartPureIncomeText = findViewById(R.id.performanceReportIncomePieChartPureIncomeTextView)
        row3Group = findViewById(R.id.performanceReportIncomeRow3)
        pureIncomeContainer = findViewById(R.id.performanceReportIncomePureIncomeContainer)
        pieChart = findViewById(R.id.performanceReportIncomePieChart)
        toolbar = findViewById(R.id.performanceReportIncomeToolbar)
    }

    override fun onPerformanceItemLoaded(performanceItem: PerformanceItem) {
        // The item's date is turned into a Jalali calendar value before formatting; the formatter
        // may return null, and then both date views receive null text.
        val durationString =
            DateStringFormatter.getDateStringValue(
                this,
                DateUtils2.getJalaliDateCalendarTool(performanceItem.date)
            )
        val finalDurationString = if (durationString != null) convertToArabicNumber(durationString) else null
        dateText?.text = finalDurationString
        rowDateText?.text = finalDurationString
        // For example, a rideCount of 12 becomes "12" and is then converted to the displayed digit
        // form.
        rideCountText?.text = convertToArabicNumber(performanceItem.rideCount.toString())
        row1Text?.text = convertToArabicNumber(NumberFormatter.formatDouble(performanceItem.income.cash))
        row2Text?.text = convertToArabicNumber(NumberFormatter.formatDouble(performanceItem.income.credit))
        // The comparison with the Int literal 0 means other is an integer; when it is zero,
        // row3Text and pureIncomeText keep their old text because their groups are hidden rather
        // than filled.
        if (performanceItem.income.other == 0) {
            pureIncomeContainer?.gone()
            row3Group?.gone()
        } else {
            row3Text?.text = convertToArabicNumber(NumberFormatter.formatDouble(performanceItem.income.other))
            pureIncomeText?.text = convertToArabicNumber(NumberFormatter.formatDouble(performanceItem.income.net))
        }
        // For example, net 500 and other -50 give 450; when other is 0 this is just net, and it is
        // shown even while the pure income row is hidden.
        val pureTotalIncome = performanceItem.income.net + performanceItem.income.other
        pieChartPureIncomeText?.text = convertToArabicNumber(NumberFormatter.formatDouble(pureTotalIncome))
        // A negative "other" income is left out of the chart unless there is no cash or credit income at all
        val chartDataPoints = with(performanceItem.income) {
            // For example, cash 300, credit 200 and other -50 give [300, 200]; cash 0, credit 0
            // and other -50 give [-50]; other 20 gives [300, 200, 20]; other 0 still gives three
            // points, the last being zero.
            when {
                other < 0 -> {
                    if (cash == 0 && credit == 0) {
                        floatArrayOf(other.toFloat())
                    } else {
                        floatArrayOf(cash.toFloat(), credit.toFloat())
                    }
                }
                else -> floatArrayOf(cash.toFloat(), credit.toFloat(), other.toFloat())
            }
        }
        // The chart receives one to three values, depending on the branch taken above.
        pieChart?.setDataPoints(chartDataPoints)
    }
}
