package app.core

import com.google.gson.annotations.SerializedName

/**
 * A call signal between the driver and the passenger through the call server. [type] is one of
 * offer, answer, candidate (carry [sdp] or [candidate]), ack (the server took an offer), ringing,
 * accept, reject, cancel (the caller gave up before an answer), hangup and busy.
 */
data class CallSignal(
    @SerializedName("type") val type: String,
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("ride_id") val rideId: String? = null,
    @SerializedName("from") val from: String? = null,
    @SerializedName("sdp") val sdp: CustomSessionDescription? = null,
    @SerializedName("candidate") val candidate: CustomIceCandidate? = null,
) {
    companion object {
        const val OFFER = "offer"
        const val ANSWER = "answer"
        const val CANDIDATE = "candidate"
        const val ACK = "ack"
        const val RINGING = "ringing"
        const val REJECT = "reject"
        const val CANCEL = "cancel"
        const val HANGUP = "hangup"
        const val BUSY = "busy"
    }
}
