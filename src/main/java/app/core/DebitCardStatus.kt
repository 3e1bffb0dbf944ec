/*
 * Gson maps this debit card response's JSON fields to a nullable card number and expiry date.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class DebitCardStatus(
    @SerializedName("card_number")
    val cardNumber: String?,
    @SerializedName("date")
    val date: CardExpiryDate?
) : BaseResponse()
