package app.core

import cab.snapp.driver.financial.units.network.BalyNetworkIbanApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class IbanRepository(private val ibanApiService: BalyNetworkIbanApiService) {

    val iBanDataStateFlow = MutableStateFlow<IbanEntity?>(null)
    /**
     * Null until the first bank info is emitted.
     */
    val ibanData: IbanEntity? get() = iBanDataStateFlow.value

    /** Whether an IBAN was sent and waits for its SMS token (the IBAN page and bank accounts read it). */
    var inWaitingState = false

    suspend fun fetchIbanInformation(): BankInfo {
        // The emit runs in a separate launched job that is not awaited, so ibanData may still hold
        // the old value when this returns.
        return withDispatcherAndErrorHandler { ibanApiService.getIban() }.also {
            setIbanData(it)
        }
    }

    // Publishes the bank info on a one-shot IO scope that cancels itself after emitting.
    fun setIbanData(bankInfo: BankInfo): Job = CoroutineScope(Dispatchers.IO).launch {
        val bankName = bankInfo.bankName
        val date = bankInfo.date
        // A null date gives the entity a null date.
        val bankInfoDate = date?.toModel()
        val holderName = bankInfo.holderName
        val iban = bankInfo.iban
        val entity = IbanEntity(holderName, iban, bankName, bankInfoDate)
        iBanDataStateFlow.emit(entity)
        cancel()
    }

}
