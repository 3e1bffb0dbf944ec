/*
 * Gson-mapped authenticator selection options; only the attachment is non-null, and the other
 * three may be absent.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class AuthenticatorSelection(
    @SerializedName("authenticatorAttachment") val authenticatorAttachment: String,
    @SerializedName("requireResidentKey") val requireResidentKey: Boolean?,
    @SerializedName("residentKey") val residentKey: String?,
    @SerializedName("userVerification") val userVerification: String?
)
