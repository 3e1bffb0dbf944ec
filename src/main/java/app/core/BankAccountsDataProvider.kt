package app.core

import kotlinx.coroutines.flow.Flow

/** What the bank accounts unit knows of the driver's IBAN and debit card. */
class BankAccountsDataProvider : DataSourceHolder() {
    lateinit var ibanRepository: IbanRepository
    lateinit var debitCardRepository: DebitCardRepository

    fun isInWaitingState(): Boolean = ibanRepository.inWaitingState

    fun isIbanSet(): Boolean = !ibanRepository.ibanData?.iban.isNullOrEmpty()

    fun isDebitCardSet(): Boolean = debitCardRepository.hasDebitCard.value == true

    fun ibanChanges(): Flow<IbanEntity?> = ibanRepository.iBanDataStateFlow

    fun debitCardChanges(): Flow<DebitCardEntity?> = debitCardRepository.debitCardData

    suspend fun fetchIban() = ibanRepository.fetchIbanInformation()

    suspend fun fetchDebitCard() = debitCardRepository.fetchDebitCardStatus()
}

/** The debit card as the bank accounts unit calls it. */
typealias DebitCardEntity = DebitCardStatus

/** The bank accounts interactor, as its module and collectors call it. */
typealias BankAccountsPresenter = BankAccountsInteractor

typealias BankAccountsView = BankAccountsInteractor.BankAccountsView
