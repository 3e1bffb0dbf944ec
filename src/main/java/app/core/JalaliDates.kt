package app.core

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A moment as a date of the Jalali (solar hijri) calendar, with its time of day. */
class JalaliCalendarTool(val calendar: Calendar) {
    val year: Int
    val month: Int
    val day: Int

    init {
        val gy = calendar.get(Calendar.YEAR)
        val gm = calendar.get(Calendar.MONTH) + 1
        val gd = calendar.get(Calendar.DAY_OF_MONTH)
        val daysBefore = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        val gy2 = if (gm > 2) gy + 1 else gy
        var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBefore[gm - 1]
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        year = jy
        month = if (days < 186) 1 + days / 31 else 7 + (days - 186) / 30
        day = 1 + if (days < 186) days % 31 else (days - 186) % 30
    }

    /** yyyy/MM/dd in the Jalali calendar. */
    val dateString: String get() = String.format(Locale.US, "%04d/%02d/%02d", year, month, day)

    /** HH:mm of the moment. */
    val timeString: String
        get() = String.format(Locale.US, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
}

private val serverDateFormats = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

/** This server date ("2023-06-24 11:32:45", or the date alone) in the Jalali calendar; null if unreadable. */
fun String.getJalaliDateCalendarTool(): JalaliCalendarTool? = serverDateFormats.firstNotNullOfOrNull { pattern ->
    runCatching { SimpleDateFormat(pattern, Locale.US).parse(this) }.getOrNull()
}?.let { JalaliCalendarTool(Calendar.getInstance().apply { time = it }) }

@JvmName("jalaliDateCalendarToolOf")
fun getJalaliDateCalendarTool(date: String): JalaliCalendarTool? = date.getJalaliDateCalendarTool()

/** The time of day (HH:mm) of this server date; empty if unreadable. */
fun String.getJalaliTime(): String = getJalaliDateCalendarTool()?.timeString.orEmpty()

/** The Jalali date of [calendarTool] (yyyy/MM/dd); empty without one. */
fun String?.getDateStringValue(calendarTool: JalaliCalendarTool?): String = calendarTool?.dateString.orEmpty()

/** The Jalali date of [calendarEx] (yyyy/MM/dd); empty without one. */
fun getDateStringValue(context: Context?, calendarEx: JalaliCalendarTool?): String = calendarEx?.dateString.orEmpty()

/**
 * The Jalali date of [calendarTool] (yyyy/MM/dd); empty without one. The ride tiles, the only
 * callers, ask for it without [shouldFormatWithClass], the plain date.
 */
fun getDateStringValue(date: String?, calendarTool: JalaliCalendarTool?, shouldFormatWithClass: Boolean): String =
    date.getDateStringValue(calendarTool)
