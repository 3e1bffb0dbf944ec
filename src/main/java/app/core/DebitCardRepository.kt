package app.core

import cab.snapp.driver.financial.units.debitcard.network.BalyNetworkDebitCardApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The driver's debit card (for cash-outs): the last one read from the server, null before. */
class DebitCardRepository(private val debitCardApiService: BalyNetworkDebitCardApiService) {
    private val debitCard = MutableStateFlow<DebitCardStatus?>(null)

    /** Whether the driver has a card, once it has been read; null before. */
    private val hasCard = MutableStateFlow<Boolean?>(null)

    val debitCardData: StateFlow<DebitCardStatus?> get() = debitCard

    val hasDebitCard: StateFlow<Boolean?> get() = hasCard

    suspend fun fetchDebitCardStatus(): DebitCardStatus? = withDispatcherAndErrorHandler {
        debitCardApiService.fetchDebitCardInformation().debitCardStatus
    }.also {
        debitCard.value = it
        hasCard.value = !it?.cardNumber.isNullOrEmpty()
    }
}
