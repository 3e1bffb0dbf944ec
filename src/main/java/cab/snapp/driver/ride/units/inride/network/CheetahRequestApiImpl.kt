/*
 * Implements CheetahRequestApi by forwarding each of its four calls to
 * BalyNetworkCheetahApiService with the same arguments. Each service call is passed as a lambda to
 * withDispatcherAndErrorHandler, and the result of that helper is returned as the response type
 * the interface declares.
 */
package cab.snapp.driver.ride.units.inride.network

import app.core.withDispatcherAndErrorHandler
import cab.snapp.cheetah_module.data.request.CheetahRequestApi
import cab.snapp.cheetah_module.data.request.SendMessageRequest
import cab.snapp.cheetah_module.data.response.GetAllMessagesResponse
import cab.snapp.cheetah_module.data.response.GetPredefinedMessagesResponse
import cab.snapp.cheetah_module.data.response.LatestMessageResponse
import cab.snapp.cheetah_module.data.response.SendMessageResponse

/**
 * The service comes in through the constructor, so any BalyNetworkCheetahApiService can be
 * supplied.
 */
class CheetahRequestApiImpl(
    private val cheetahApiService: BalyNetworkCheetahApiService
) : CheetahRequestApi {

    /**
     * To get all messages from backend
     */
    override suspend fun getAllMessages(rideId: String): GetAllMessagesResponse {
        return withDispatcherAndErrorHandler(block = { cheetahApiService.getAllMessages(rideId) })
    }

    /**
     * This call wraps the service call in the same way as the other three, keyed by rideId.
     */
    override suspend fun getLatestMessage(rideId: String): LatestMessageResponse {
        return withDispatcherAndErrorHandler(block = { cheetahApiService.getLatestMessage(rideId) })
    }

    /**
     * To get predefined messages list from backend
     */
    override suspend fun getPredefinedMessages(): GetPredefinedMessagesResponse {
        return withDispatcherAndErrorHandler(block = { cheetahApiService.getPredefinedMessages() })
    }

    /**
     * To send text message
     */
    override suspend fun sendTextMessage(rideId: String, body: SendMessageRequest): SendMessageResponse {
        // rideId and body reach the service unchanged; the caller must build the
        // SendMessageRequest.
        return withDispatcherAndErrorHandler(block = { cheetahApiService.sendTextMessage(rideId, body) })
    }
}
