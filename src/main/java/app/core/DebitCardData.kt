package app.core

import cab.snapp.driver.App
import cab.snapp.driver.financial.units.debitcard.network.BalyNetworkDebitCardApiService
import cab.snapp.driver.models.dataAccessLayer.entities.BankInformation
import kotlinx.coroutines.rx2.await

/** The debit card unit's data: the driver's card and registering a new one. */
class DebitCardData : DataSourceHolder() {
    lateinit var debitCardApiService: BalyNetworkDebitCardApiService
    lateinit var debitCardRepository: DebitCardRepository

    /**
     * Registers [cardNumber] as the driver's card and gives its bank; null (nothing sent) when no
     * known bank issued the card.
     */
    suspend fun getBankInformation(cardNumber: String): BankInformation? {
        val information = BankInformation.parse(App.appContext, cardNumber)
        if (information.title.isEmpty()) return null
        withDispatcherAndErrorHandler { debitCardApiService.submitDebitCard(DriverBankCardRequest(information.cardNumber)).await() }
        debitCardRepository.fetchDebitCardStatus()
        return information
    }
}
