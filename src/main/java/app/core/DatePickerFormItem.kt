package app.core

/** A date row ([value] as year/month/day, empty: none yet). */
class DatePickerFormItem : FormItem() {
    var value: String = ""
}
