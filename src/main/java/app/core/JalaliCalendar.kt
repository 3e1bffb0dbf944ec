package app.core

import java.time.LocalDate

/**
 * A day of the Jalali (solar hijri) calendar, converted from and to the Gregorian one, counted
 * from 1 Farvardin 1400 (21 March 2021) with the 33-year cycle of leap years.
 */
data class JalaliCalendar(override val year: Int, override val month: Int, override val day: Int) : DateValue {
    /** The same day in the Gregorian calendar. */
    fun toGregorian(): LocalDate {
        var days = 0L
        var y = ANCHOR_YEAR
        while (y < year) days += yearLength(y++)
        while (y > year) days -= yearLength(--y)
        for (m in 1 until month) days += monthLength(year, m)
        return ANCHOR.plusDays(days + day - 1)
    }

    override fun toString() = "%04d/%02d/%02d".format(year, month, day)

    companion object {
        private const val ANCHOR_YEAR = 1400
        private val ANCHOR: LocalDate = LocalDate.of(2021, 3, 21)

        private fun isLeap(year: Int) = Math.floorMod(year, 33) in setOf(1, 5, 9, 13, 17, 22, 26, 30)

        private fun yearLength(year: Int) = if (isLeap(year)) 366 else 365

        fun monthLength(year: Int, month: Int) = when {
            month <= 6 -> 31
            month <= 11 -> 30
            isLeap(year) -> 30
            else -> 29
        }

        /** Reads "year/month/day" (Jalali), or null. */
        fun parse(text: String): JalaliCalendar? =
            text.convertToEnglishNumber().split('/').mapNotNull { it.toIntOrNull() }.takeIf { it.size == 3 }
                ?.let { JalaliCalendar(it[0], it[1], it[2]) }
    }
}
