package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.BankInfoDate
import com.google.gson.annotations.SerializedName

/** The driver's bank account (IBAN, or "sheba") as the server keeps it. */
open class BankInfo(
    @SerializedName("holder_name") val holderName: String? = null,
    @SerializedName("iban") val iban: String? = null,
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("date") val date: BankInfoDateResponse? = null,
) : BaseResponse()

/** Another name of [BankInfo]: the answer to the IBAN request. */
typealias IbanData = BankInfo

/** When the bank account was set, as the server writes it. */
data class BankInfoDateResponse(
    @SerializedName("date") val date: String? = null,
    @SerializedName("timezone_type") val timezoneType: Int = 0,
    @SerializedName("timezone") val timezone: String? = null,
) {
    fun toModel() = BankInfoDate(date, timezoneType, timezone)
}
