/*
 * Converts WebRTC ICE candidates to and from a Gson-serialisable form with snake_case JSON keys;
 * both directions copy the same three fields, so a round trip keeps them.
 */
package app.core

import com.google.gson.annotations.SerializedName
import org.webrtc.IceCandidate

/** A network candidate as it travels in a signal. */
data class CustomIceCandidate(
    @SerializedName("sdp_mid") val sdpMid: String?,
    @SerializedName("sdp_m_line_index") val sdpMLineIndex: Int,
    @SerializedName("sdp") val sdp: String,
) {
    fun toIceCandidate() = IceCandidate(sdpMid, sdpMLineIndex, sdp)

    companion object {
        fun from(candidate: IceCandidate) = CustomIceCandidate(candidate.sdpMid, candidate.sdpMLineIndex, candidate.sdp)
    }
}
