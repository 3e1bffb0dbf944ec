/*
 * Renders a performance report's days or months in two parallel views. One is a bar chart whose
 * bars scale each entry's net income against the largest; the other is a text list of date, ride
 * count and net income. Data arrives through the DetailInteractor.Presenter callbacks, and every
 * load redraws through showItems. User actions go back out as Rx streams of tab, bar, row and back
 * clicks. initText should come before any load, because rows and labels read the stored texts when
 * they are built.
 */
package cab.snapp.driver.performancereport.units.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.core.DateStringFormatter
import app.core.DateUtils2
import app.core.NumberFormatter
import app.core.ToolbarClicks
import app.core.ViewFactory
import app.core.convertToArabicNumber
import app.core.formatDouble
import cab.snapp.driver.performancereport.R
import cab.snapp.driver.performancereport.models.entities.DailyPerformance
import cab.snapp.driver.performancereport.models.entities.MonthlyPerformance
import cab.snapp.driver.performancereport.models.entities.PerformanceEntity
import cab.snapp.driver.performancereport.models.entities.PerformanceItem
import cab.snapp.driver.performancereport.units.detail.textResource.DetailTextResource
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The performance report's detail: the days or the months of the report as a bar chart of their
 * income (a bar shows its day) and as a list (a row opens its income).
 */
class DetailView : FrameLayout, DetailInteractor.Presenter {

    /** The detail's tabs: the report's days or its months. */
    enum class TabTags { DAILY, MONTHLY }

    /**
     * These views are found once in onFinishInflate. Until then each is null, and the safe calls
     * turn updates into no-ops.
     */
    private var toolbar: Toolbar? = null
    private var dailyTab: TextView? = null
    private var monthlyTab: TextView? = null
    private var updatedAtText: TextView? = null
    private var chartTitle: TextView? = null
    private var chart: LinearLayout? = null
    private var selectedItemText: TextView? = null
    private var listTitle: TextView? = null
    private var list: LinearLayout? = null
    /**
     * Replaced by initText; rows and labels built before that use this default instance's texts.
     */
    private var texts = DetailTextResource()

    /**
     * PublishSubjects do not replay, so taps made before a subscriber attaches are lost.
     */
    private val tabSelections = PublishSubject.create<TabTags>()
    private val chartItemClicks = PublishSubject.create<PerformanceItem>()
    private val reportItemClicks = PublishSubject.create<PerformanceItem>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        toolbar = findViewById(R.id.performanceReportDetailToolbar)
        dailyTab = findViewById(R.id.performanceReportDetailDailyTab)
        monthlyTab = findViewById(R.id.performanceReportDetailMonthlyTab)
        updatedAtText = findViewById(R.id.performanceReportDetailUpdatedAtTextView)
        chartTitle = findViewById(R.id.performanceReportDetailChartTitleTextView)
        chart = findViewById(R.id.performanceReportDetailChart)
        selectedItemText = findViewById(R.id.performanceReportDetailSelectedItemTextView)
        listTitle = findViewById(R.id.performanceReportDetailListTitleTextView)
        list = findViewById(R.id.performanceReportDetailList)
        dailyTab?.setOnClickListener { tabSelections.onNext(TabTags.DAILY) }
        monthlyTab?.setOnClickListener { tabSelections.onNext(TabTags.MONTHLY) }
    }

    override fun onAttach() = Unit

    override fun onDetach() = Unit

    /**
     * The monthly, daily and days callbacks all redraw the same chart and list, so whichever is
     * called last is what the view shows.
     */
    override fun onMonthlyReportLoaded(monthly: MonthlyPerformance) = showItems(monthly.months)

    override fun onDailyReportLoaded(daily: DailyPerformance) = showItems(daily.days)

    override fun onTabSelected(): Observable<TabTags> = tabSelections.hide()

    override fun onChartItemClicked(): PublishSubject<PerformanceItem> = chartItemClicks

    override fun onDaysLoaded(days: ArrayList<PerformanceItem?>?) = showItems(days)

    override fun onUpdatedAtLoaded(updatedAt: String) {
        val date = DateStringFormatter.getDateStringValue(this, DateUtils2.getJalaliDateCalendarTool(updatedAt)) ?: updatedAt
        updatedAtText?.text = "${texts.detailLastUpdate} ${convertToArabicNumber(date)}"
    }

    override fun onReportItemClicked(): PublishSubject<PerformanceItem> = reportItemClicks

    override fun initText(texts: DetailTextResource) {
        this.texts = texts
        toolbar?.title = texts.detailTitle
        // getOrNull leaves a tab's inflated text in place when the list has fewer than two
        // entries.
        texts.performanceReportDetailTabs.getOrNull(0)?.let { dailyTab?.text = it }
        texts.performanceReportDetailTabs.getOrNull(1)?.let { monthlyTab?.text = it }
        chartTitle?.text = "${texts.detailBarChartTitle} (${texts.detailBarChartCurrencyTitle})"
        listTitle?.text = texts.detailListTitle
    }

    override fun onPerformanceItemLoaded(item: PerformanceItem?) {
        selectedItemText?.text = item?.let {
            convertToArabicNumber("${it.date}  ${texts.detailPureIncomeLabel}: ${NumberFormatter.formatDouble(it.income.net)} ${texts.driverInfoCurrency}")
        }
    }

    override fun onPerformanceLoaded(performance: PerformanceEntity) {
        // Only the empty case writes here; a non-empty report leaves the line as it was.
        if (performance.performanceSkills.isEmpty()) selectedItemText?.text = texts.youHaveNotAnyRideInLastMonth
    }

    /**
     * toolbar!! throws if this is called before onFinishInflate has found the toolbar.
     */
    override fun onBackButtonClicks(): Observable<Unit> = ToolbarClicks.navigationClicks(toolbar!!)

    /** Draws [items]: a bar each, as high as its net income against the highest, and a row each. */
    private fun showItems(items: List<PerformanceItem?>?) {
        // Null entries are dropped, and a null list draws nothing, though both containers are
        // still cleared.
        val shown = items.orEmpty().filterNotNull()
        // The floor of 1 avoids division by zero; when no net is positive, every bar gets a height
        // of zero.
        val highest = shown.maxOfOrNull { it.income.net }?.takeIf { it > 0 } ?: 1
        // Clearing first makes a reload replace the previous bars and rows instead of appending to
        // them.
        chart?.removeAllViews()
        list?.removeAllViews()
        // For example, with density 2 and nets 500 and 1000, highest is 1000 and the heights are 2
        // × 120 × 500 / 1000 = 120 px and 240 px. A negative net is clamped to a zero-height bar,
        // and zero width with weight 1 shares the width equally.
        shown.forEach { item ->
            chart?.addView(
                View(context).apply {
                    setBackgroundColor(BAR_COLOR)
                    setOnClickListener { chartItemClicks.onNext(item) }
                },
                LinearLayout.LayoutParams(0, (resources.displayMetrics.density * BAR_HEIGHT_DP * item.income.net.coerceAtLeast(0) / highest).toInt(), 1f)
                    .apply { marginEnd = 2 },
            )
            list?.addView(
                TextView(context).apply {
                    text = convertToArabicNumber("${item.date}   ${item.rideCount}   ${NumberFormatter.formatDouble(item.income.net)} ${texts.driverInfoCurrency}")
                    // ROW_PADDING and the bar margin are raw pixels, not dp, since setPadding and
                    // marginEnd take pixels.
                    setPadding(0, ROW_PADDING, 0, ROW_PADDING)
                    setOnClickListener { reportItemClicks.onNext(item) }
                },
            )
        }
    }

    /** Makes the detail's view. */
    companion object Factory : ViewFactory<DetailView> {
        /**
         * The literal is a Long because it exceeds Int's range; toInt keeps its bits as the ARGB
         * int that setBackgroundColor takes.
         */
        private const val BAR_COLOR = 0xFF1F6FEB.toInt()
        private const val BAR_HEIGHT_DP = 120
        private const val ROW_PADDING = 24

        /**
         * The layout's root must be a DetailView or the cast throws. With attachToRoot false,
         * adding the view to the parent is left to the caller.
         */
        override fun createView(context: Context, viewGroup: ViewGroup?): DetailView =
            LayoutInflater.from(context).inflate(R.layout.view_performance_report_detail, viewGroup, false) as DetailView
    }
}
