/*
 * Wraps two network services and a preferences store behind one class for call data. Missed-call
 * count and call session id go through shared preferences under fixed keys and fall back to
 * defaults when nothing is stored. The missed-call flag is held only in memory on this instance.
 * Remote missed calls are fetched and marked seen by session id.
 */
package app.core

import cab.snapp.call.units.call.network.BalyNetworkCallApiService
import cab.snapp.call.units.postCallFeedBack.network.BalyNetworkPostCallFeedBackApiService

class CallRepository(
    private val postCallFeedBackApi: BalyNetworkPostCallFeedBackApiService,
    private val callApi: BalyNetworkCallApiService,
    private val passengerDataProvider: DataProvider<Passenger>,
    private val sharedPreferences: SharedPreferencesManager
) {

    private var missedCall: Boolean = false

    fun hadMissedCall() = missedCall

    fun setMissedCall(hadMissedCall: Boolean) {
        missedCall = hadMissedCall
    }

    suspend fun rateRequest(body: CallRateRequest) {
        postCallFeedBackApi.rateRequest(body)
    }

    /**
     * Calls provide() on each read; nothing is cached here.
     */
    val passenger: Passenger
        get() =
            passengerDataProvider.provide()

    /**
     * Falls back to 0 when no count has been stored yet.
     */
    fun getMissedCallsCount(): Int = sharedPreferences.get<Int>("IN_APP_MISSED_CALL_COUNT") ?: 0

    fun getCallSessionId(): String = sharedPreferences.get<String>("CALL_SESSION_ID") ?: ""

    fun updateCallSessionId(sessionId: String): Boolean = sharedPreferences.put("CALL_SESSION_ID", sessionId)

    fun updateMissedCallsCount(count: Int): Boolean = sharedPreferences.put("IN_APP_MISSED_CALL_COUNT", count)

    suspend fun getMissedCalls(callSessionId: String): MissedCallsResponse {
        return callApi.getMissedCall(callSessionId)
    }
    suspend fun seenMissedCalls(callSessionId: String) {
        callApi.seenMissedCalls(callSessionId)
    }
}
