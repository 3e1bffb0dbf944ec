/*
 * Converts WebRTC session descriptions to and from a Gson-serialisable form.
 */
package app.core

import com.google.gson.annotations.SerializedName
import org.webrtc.SessionDescription

/** A session description as it travels in a signal. */
data class CustomSessionDescription(
    @SerializedName("type") val type: String,
    @SerializedName("description") val description: String,
) {
    /**
     * The type travels in its canonical lowercase form, such as "offer", and is parsed back from
     * that form here.
     */
    fun toSessionDescription() = SessionDescription(SessionDescription.Type.fromCanonicalForm(type), description)

    companion object {
        fun from(description: SessionDescription) = CustomSessionDescription(description.type.canonicalForm(), description.description)
    }
}
