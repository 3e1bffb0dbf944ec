package app.core

/** The cash-out method asked for (FinancialInteractor's daily or instant). */
data class CashOutMethodRequest(@GJ1("method") val method: Int)
