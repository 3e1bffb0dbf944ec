package app.core

import com.google.gson.annotations.SerializedName

/** The cash-out method asked for (FinancialInteractor's daily or instant). */
data class CashOutMethodRequest(@SerializedName("method") val method: Int)
