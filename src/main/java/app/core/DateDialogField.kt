package app.core

/**
 * A date field picked in a dialog: its [value] (year/month/day of the Jalali calendar), at most
 * [maxDay] days from today (back in time when negative); [hasReverseDate] marks a date that must
 * lie ahead.
 */
class DateDialogField : BaseInputState() {
    var hint: String? = ""
    var value: String = ""
    var maxDay: Int = 0
    var hasReverseDate: Boolean = false
}
