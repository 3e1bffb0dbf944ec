package app.core

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** The amount with grouped thousands and at most two decimals, e.g. 12500.5 gives "12,500.5". */
fun Double.formatDouble(locale: Locale = Locale.getDefault()): String =
    DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(locale)).format(this)
