package app.core

import cab.snapp.driver.financial.units.financial.network.BalyNetworkFinancialApiService
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.await

/**
 * The financial home's data: the driver's profile and credit, the credit history a page at a
 * time, the debit card, and the cash-out (eligibility, method, request).
 */
class FinancialView : DataSourceHolder() {
    lateinit var financialApiService: BalyNetworkFinancialApiService
    lateinit var profileRepository: ProfileRepository
    lateinit var creditRepository: CreditRepository
    lateinit var debitCardRepository: DebitCardRepository
    lateinit var ibanRepository: IbanRepository
    lateinit var sharedPreferences: SharedPreferencesManager

    suspend fun fetchProfile(): ProfileEntity = profileRepository.fetchDriverProfile()

    suspend fun fetchCredit(): CreditInfo? = creditRepository.fetchDriverCredit().await()

    /** The transactions of [page] (from 1), newest first; empty past the last page. */
    suspend fun getTransactions(page: Int): List<Transaction> = withDispatcherAndErrorHandler {
        financialApiService.fetchTransactions(page).transactionList.orEmpty().filterNotNull()
    }

    suspend fun getInstantCashOutEligibility(): InstantCashOutEligibilityResponse =
        withDispatcherAndErrorHandler { financialApiService.getInstantCashOutEligibility() }

    suspend fun getCashOutMethod(): PaymentCashOutMethodResponse =
        withDispatcherAndErrorHandler { financialApiService.getCashOutMethod() }

    suspend fun changeCashOutMethod(method: Int): CashOutMethodChangeResponse =
        withDispatcherAndErrorHandler { financialApiService.changeCashOutMethod(CashOutMethodRequest(method)) }

    suspend fun requestInstantCashOut(): BaseResponse = withDispatcherAndErrorHandler { financialApiService.requestInstantCashOut() }

    suspend fun fetchDebitCardStatus(): DebitCardStatus? = debitCardRepository.fetchDebitCardStatus()

    /** Whether the driver has a debit card, each time it is read; null before the first read. */
    val debitCardDataChanges: Flow<Boolean?> get() = debitCardRepository.hasDebitCard

    fun isFirstClickOnInstantCashOut(): Boolean = sharedPreferences.get(FIRST_INSTANT_CASH_OUT_CLICK, true) ?: true

    fun firstClickOnInstantCashOut() {
        sharedPreferences.put(FIRST_INSTANT_CASH_OUT_CLICK, false)
    }

    private companion object {
        const val FIRST_INSTANT_CASH_OUT_CLICK = "financial_first_instant_cash_out_click"
    }
}

/** Another name of [FinancialView], as the interactor calls it. */
typealias FinancialDataProvider = FinancialView
