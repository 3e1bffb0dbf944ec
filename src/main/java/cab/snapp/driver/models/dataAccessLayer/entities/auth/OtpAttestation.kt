package cab.snapp.driver.models.dataAccessLayer.entities.auth

import app.core.GJ1

/**
 * Used as the attestation field of OtpCodeRequest; both values are required.
 */
data class OtpAttestation(@GJ1("method") val method: String,
                            @GJ1("platform") val platform: String)
