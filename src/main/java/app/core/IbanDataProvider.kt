package app.core

import cab.snapp.driver.financial.units.network.BalyNetworkIbanApiService

/** The IBAN page's data: the saved IBAN (from the repository), sending a new one and its SMS token. */
class IbanDataProvider : DataSourceHolder() {
    lateinit var ibanRepository: IbanRepository
    lateinit var ibanApiService: BalyNetworkIbanApiService

    var inWaitingState: Boolean
        get() = ibanRepository.inWaitingState
        set(value) {
            ibanRepository.inWaitingState = value
        }

    /** Sends [ibanData]'s IBAN; the server answers by sending the driver a token by SMS. */
    suspend fun updateIban(ibanData: IbanEntity): BaseResponse =
        withDispatcherAndErrorHandler { ibanApiService.updateIban(UpdateIbanRequest(ibanData.iban.orEmpty(), ibanData.holderName, ibanData.bankName)) }

    suspend fun confirmIbanToken(token: String): BaseResponse = withDispatcherAndErrorHandler { ibanApiService.getConfirmIban(token) }

    suspend fun resendSms(): BaseResponse = withDispatcherAndErrorHandler { ibanApiService.getIbanResendSMS() }
}
