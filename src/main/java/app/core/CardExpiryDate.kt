package app.core

import com.google.gson.annotations.SerializedName

/** The month and year a debit card expires. */
data class CardExpiryDate(@SerializedName("month") val month: Int? = null, @SerializedName("year") val year: Int? = null)
