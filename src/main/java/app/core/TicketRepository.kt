/*
 * Holds the driver's support-ticket state in a replaying flow and wraps the ticket API. At
 * construction it subscribes to the config manager's CallCenterNumberEntity producer and launches
 * IO emits that create or update the cached entity. Count fetches, coroutine or Rx, rebuild the
 * entity with the fetched count and keep the number, while save writes the number back. release
 * disposes the subscription and cancels the scope, after which launched emits stop.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.CreateTicketResponse
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportDriverTicketCountResponse
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.models.dataAccessLayer.entities.SupportTicketRequest
import cab.snapp.driver.models.dataAccessLayer.entities.TicketEntity
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import cab.snapp.driver.models.dataAccessLayer.entities.callCenterNumber.CallCenterNumberEntity
import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class TicketRepository(
    val configManagerApi: ConfigManagerApi,
    val ticketApiService: BalyNetworkTicketApiService
) : ManagedStore {

    companion object {
        /**
         * Default polling period in seconds: 15 * 60 = 900, so every fifteen minutes.
         */
        const val defaultInterval = 15 * 60 // seconds
        /**
         * Sent as strings in the count query, giving seen=0 and status=1.
         */
        const val UNSEEN_VALUE = 0
        const val INACTIVE_VALUE = 1
        const val SEEN = "seen"
        const val STATUS = "status"
    }

    /**
     * replay = 1 hands the latest entity to each new collector.
     */
    val ticketEntity: MutableSharedFlow<TicketEntity> = MutableSharedFlow(replay = 1)

    /**
     * Non-suspending callers, the Rx subscriber and setTicketEntity, publish by launching here.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * 0 means unset, and startPolling then replaces it with defaultInterval.
     */
    var interval = 0
    private var subscription: Disposable? = null

    init {
        subscription = configManagerApi.getProducer(CallCenterNumberEntity::class) { CallCenterNumberEntity(null) }
            .subscribe { callCenterNumberEntity ->
                val currentEntity = ticketEntity.lastValue()
                // Without a cached entity a fresh one is emitted, otherwise only the call center number is replaced
                if (currentEntity == null) {
                    scope.launch {
                        TicketEntityEmitter(this@TicketRepository, callCenterNumberEntity).emit()
                    }
                } else {
                    scope.launch {
                        TicketEntityCopyEmitter(this@TicketRepository, currentEntity, callCenterNumberEntity).emit()
                    }
                }
            }
    }

    override fun save() {
        // Only the call center number is persisted, and nothing happens while lastValue gives
        // null.
        val currentEntity = ticketEntity.lastValue()
        if (currentEntity != null) {
            configManagerApi.update(CallCenterNumberEntity(currentEntity.callCenterNumber))
        }
    }

    override fun release() {
        subscription?.dispose()
        subscription = null
        // Cancelling drops emits still pending from the subscriber or setTicketEntity.
        scope.cancel()
    }

    suspend fun coFetchUnseenTicketsCount(): SupportDriverTicketCountResponse {
        val response = withDispatcherAndErrorHandler {
            val map = mapOf(SEEN to UNSEEN_VALUE.toString(), STATUS to INACTIVE_VALUE.toString())
            ticketApiService.coGetDriverTicketCount(map)
        }
        // The emit is launched, so this can return before collectors see the new count.
        setTicketEntity(response)
        return response
    }

    fun fetchUnseenTicketsCount(): Single<SupportDriverTicketCountResponse> {
        val map = mapOf(SEEN to UNSEEN_VALUE.toString(), STATUS to INACTIVE_VALUE.toString())
        return ticketApiService.getDriverTicketCount(map)
            .attachSchedulerAndErrorHandler()
            .doOnSuccess { setTicketEntity(it) }
    }

    private fun setTicketEntity(response: SupportDriverTicketCountResponse) {
        // Only the call center number carries over; other fields, such as isTicketSent, take
        // constructor defaults.
        val entity = TicketEntity(callCenterNumber = ticketEntity.lastValue()?.callCenterNumber)
        entity.unseenTicketsCount = response.count
        scope.launch {
            ticketEntity.emit(entity)
        }
    }

    fun resetTicketSendingStatus() {
        // Mutates the cached entity in place without emitting, so collectors get no new value.
        ticketEntity.lastValue()?.isTicketSent = false
    }

    fun startPolling(): Observable<SupportDriverTicketCountResponse> {
        if (interval == 0) {
            interval = defaultInterval
        }
        // interval is read once per call, so a 0 becomes 900, giving a fetch at time 0 and then
        // every 900 s.
        return Observable.interval(0, interval.toLong(), TimeUnit.SECONDS)
            .flatMap { fetchUnseenTicketsCount().toObservable() }
    }

    suspend fun sendTicket(subcategory: SupportSubcategory?, description: String?): CreateTicketResponse {
        // A null subcategory gives id 0 and a null relation and reference.
        val request = SupportTicketRequest(
            subcategory?.id ?: 0,
            description,
            subcategory?.relation,
            when (subcategory?.relation) {
                // Relation 1 takes the ride's humanReadableID and 2 the transaction reference, and
                // a relationValue of another type gives null.
                1 -> (subcategory?.relationValue as? RideHistoryInfo)?.humanReadableID
                2 -> (subcategory?.relationValue as? Transaction)?.transactionReference
                else -> null
            }
        )
        return withDispatcherAndErrorHandler {
            ticketApiService.sendTicket(request)
        }
    }
}
