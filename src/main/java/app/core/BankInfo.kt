package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.BankInfoDate

/** The driver's bank account (IBAN, or "sheba") as the server keeps it. */
open class BankInfo(
    @GJ1("holder_name") val holderName: String? = null,
    @GJ1("iban") val iban: String? = null,
    @GJ1("bank_name") val bankName: String? = null,
    @GJ1("date") val date: BankInfoDateResponse? = null,
) : BaseResponse()

/** Another name of [BankInfo]: the answer to the IBAN request. */
typealias IbanData = BankInfo

/** When the bank account was set, as the server writes it. */
data class BankInfoDateResponse(
    @GJ1("date") val date: String? = null,
    @GJ1("timezone_type") val timezoneType: Int = 0,
    @GJ1("timezone") val timezone: String? = null,
) {
    fun toModel() = BankInfoDate(date, timezoneType, timezone)
}
