/*
 * Gson model pairing an OTP method string with a platform string, nested under attestation.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.auth

import com.google.gson.annotations.SerializedName

data class OtpAttestation(@SerializedName("method") val method: String,
                            @SerializedName("platform") val platform: String)
