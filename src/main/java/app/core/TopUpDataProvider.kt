package app.core

import cab.snapp.driver.financial.units.topup.network.BalyNetworkTopUpApiService
import cab.snapp.driver.network.models.DataLayerError

/**
 * The top-up's data: the credit, the bank gateways, the USSD code of the config, and the requests
 * (a bank payment through a gateway, a voucher).
 */
class TopUpDataProvider : DataSourceHolder() {
    lateinit var creditRepository: CreditRepository
    lateinit var paymentRepository: PaymentRepository
    lateinit var topUpApiService: BalyNetworkTopUpApiService

    /** The top-up by USSD, null while the config has none. */
    val ussd: UssdEntity? get() = paymentRepository.ussd

    suspend fun requestIpgProviders(): IpgProviders = creditRepository.fetchIpgProviders()

    /** The gateways, none when they can't be read. */
    suspend fun fetchIpgProviders(): List<IpgProvider> = runCatching { requestIpgProviders().ipgProviders }.getOrDefault(emptyList())

    /** Asks [topUpMethod]'s gateway for a payment of [topUpAmount]; the answer is its page. */
    suspend fun requestTopUpOnlineCredit(topUpAmount: Long, topUpMethod: Int): OnlinePaymentResult =
        withDispatcherAndErrorHandler { topUpApiService.getOnlinePayment(OnlinePaymentRequest(topUpAmount.toDouble()), topUpMethod) }

    suspend fun requestTopUpSnappCardCredit(cardCode: String): CardVoucherResponse =
        withDispatcherAndErrorHandler { topUpApiService.geCardVoucher(CardVoucherRequest(cardCode)) }

    /** [requestTopUpOnlineCredit] as the presenter reads it: 1044 over the maximum, 1142 limited. */
    suspend fun requestBankPayment(amount: Long, bankId: Int): BankPaymentResult =
        runCatching { requestTopUpOnlineCredit(amount, bankId) }.fold(
            onSuccess = { BankPaymentResult(isSuccessful = !it.redirectUrl.isNullOrEmpty(), redirectUrl = it.redirectUrl.orEmpty()) },
            onFailure = { error ->
                val status = (error as? DataLayerError)?.errorStatus
                BankPaymentResult(isMaximumLimitReached = status == 1044, isLimited = status == 1142, message = (error as? DataLayerError)?.message)
            },
        )

    /** A voucher, as the presenter reads it: 1003 an invalid code, 1017 one that can't be used. */
    suspend fun submitSnappCard(cardCode: String): SnappCardResult =
        runCatching { requestTopUpSnappCardCredit(cardCode) }.fold(
            onSuccess = { SnappCardResult(isSuccessful = true, amount = it.amount) },
            onFailure = { error ->
                val status = (error as? DataLayerError)?.errorStatus
                SnappCardResult(isInvalidCode = status == 1003, isUnusable = status == 1017)
            },
        )
}

data class BankPaymentResult(
    val isSuccessful: Boolean = false,
    val redirectUrl: String = "",
    val isMaximumLimitReached: Boolean = false,
    val isLimited: Boolean = false,
    val message: String? = null,
)

data class SnappCardResult(
    val isSuccessful: Boolean = false,
    val amount: Double = 0.0,
    val isInvalidCode: Boolean = false,
    val isUnusable: Boolean = false,
)

/** The top-up interactor under the name its coroutine steps give it. */
typealias TopUpInteractor = TopUpPresenter

/** The top-up builder, as the financial module names it. */
typealias BankingNavigation = TopUpBuilder
