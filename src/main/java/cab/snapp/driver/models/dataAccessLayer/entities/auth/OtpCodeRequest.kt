/*
 * Gson OTP request body: the property named method serializes under the JSON key attestation,
 * beside cellphone and extra_methods.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.auth

import com.google.gson.annotations.SerializedName

data class OtpCodeRequest(
    @SerializedName("cellphone") val cellphone: String,
    @SerializedName("extra_methods") val extraMethods: List<String>,
    @SerializedName("attestation") val method: OtpAttestation
    )
