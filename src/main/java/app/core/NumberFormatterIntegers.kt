package app.core

/** Whole amounts (offer prices) grouped by thousands, as [NumberFormatter.formatDouble] shows them. */
fun NumberFormatter.formatInteger(value: Int): String = formatDouble(value.toDouble())

/** Whole amounts through [NumberFormatter.formatDouble]. */
fun NumberFormatter.formatDouble(value: Int): String = formatDouble(value.toDouble())

/** Whole amounts (credit, income) through [NumberFormatter.formatDouble]. */
fun NumberFormatter.formatDouble(value: Long): String = formatDouble(value.toDouble())
