/*
 * Keeps the latest CreditInfo in a relay that replays it. The relay is seeded from a
 * config-manager producer when the repository is built, refreshed on each successful
 * fetchDriverCredit, and exposed read-only through credit. save stores the current value, or
 * deletes the stored one if nothing has arrived yet. release stops listening to the producer. The
 * two suspend fetches pass API results through a dispatcher and error wrapper without touching
 * this state.
 */
package app.core

import android.annotation.SuppressLint

import cab.snapp.driver.financial.repositories.network.BalyNetworkCreditApiService

import io.reactivex.Observable
import io.reactivex.Single
import com.jakewharton.rxrelay2.BehaviorRelay

class CreditRepository(private val creditApiService: BalyNetworkCreditApiService, private val configManagerApi: ConfigManagerApi) : ManagedStore {
        private var creditSubscription: io.reactivex.rxjava3.disposables.Disposable? = null
        /**
         * Replays only the last accepted value to new subscribers, and stays empty until the first
         * non-null credit arrives.
         */
        private val creditSubject = BehaviorRelay.create<CreditInfo>()

        init {
            creditSubscription = configManagerApi.getProducer(CreditInfo::class, ::CreditInfo)
                    .subscribe(::updateCredit)
        }

        val credit: Observable<CreditInfo>
            get() = creditSubject.hide()

        @SuppressLint("CheckResult")
        fun fetchDriverCredit(): Single<CreditInfo> {
            return creditApiService.fetchDriverCredit()
                    .attachSchedulerAndErrorHandler()
                    .doOnSuccess(::updateCredit)
        }

        @SuppressLint("CheckResult")
        suspend fun fetchIpgProviders(): IpgProviders = withDispatcherAndErrorHandler {
            creditApiService.fetchPaymentGatewayProviders()
        }

        suspend fun fetchDriverBanningThreshold(): BanningThresholdResponse = withDispatcherAndErrorHandler {
            creditApiService.fetchDriverBanningThreshold()
        }

        fun updateCredit(credit: CreditInfo?) {
                // Null input is ignored, so once a value is set the relay never goes back to
                // empty.
                credit?.let { creditSubject.accept(it) }
        }

        override fun save() {
            val value = creditSubject.value
            if (value == null) {
                configManagerApi.delete(CreditInfo::class)
            } else {
                configManagerApi.update(value)
            }
        }

        override fun release() {
            creditSubscription?.dispose()
            creditSubscription = null
        }
}
