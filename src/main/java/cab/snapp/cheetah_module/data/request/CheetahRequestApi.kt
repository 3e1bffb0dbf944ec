package cab.snapp.cheetah_module.data.request

import cab.snapp.cheetah_module.data.response.GetAllMessagesResponse
import cab.snapp.cheetah_module.data.response.GetPredefinedMessagesResponse
import cab.snapp.cheetah_module.data.response.LatestMessageResponse
import cab.snapp.cheetah_module.data.response.SendMessageResponse

/** The ride chat's server calls: a ride's messages, its latest one, sending a text, the predefined texts. */
interface CheetahRequestApi {
    suspend fun getAllMessages(rideId: String): GetAllMessagesResponse

    suspend fun getLatestMessage(rideId: String): LatestMessageResponse

    suspend fun getPredefinedMessages(): GetPredefinedMessagesResponse

    suspend fun sendTextMessage(rideId: String, body: SendMessageRequest): SendMessageResponse
}
