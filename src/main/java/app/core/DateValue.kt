package app.core

/** A calendar day as the date pickers hand it on: its year, month and day numbers. */
interface DateValue {
    val year: Int
    val month: Int
    val day: Int
}
