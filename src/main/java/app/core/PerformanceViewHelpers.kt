package app.core

import android.view.View
import androidx.appcompat.widget.Toolbar
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

// What the performance report's view units (the detail, the income) call.

/** Jalali dates of the server's dates, for a view. */
object DateStringFormatter {
    fun getDateStringValue(view: View, calendarTool: JalaliCalendarTool?): String? = getDateStringValue(view.context, calendarTool)
}

object DateUtils2 {
    /** A day (yyyy-MM-dd) as a Jalali date; a month (yyyy-MM) as its first day. */
    fun getJalaliDateCalendarTool(date: String): JalaliCalendarTool? =
        date.getJalaliDateCalendarTool() ?: "$date-01".getJalaliDateCalendarTool()
}

/** The clicks of a toolbar's navigation (back) icon. */
object ToolbarClicks {
    fun navigationClicks(toolbar: Toolbar): Observable<Unit> = Observable.create { emitter ->
        toolbar.setNavigationOnClickListener { emitter.onNext(Unit) }
        emitter.setCancellable { toolbar.setNavigationOnClickListener(null) }
    }
}

fun <T> AppUtils.bindError(): ObservableTransformer<T, T> = app.core.bindError()

/** Whether the income unit is open over the detail. */
val PerformanceReportIncomeRouter.isAttachPerformanceReportIncome: Boolean get() = isAttachPerformanceReportIncome()
