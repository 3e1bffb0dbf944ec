package cab.snapp.driver.models.dataAccessLayer.entities.auth

import app.core.GJ1

data class OtpCodeRequest(
    @GJ1("cellphone") val cellphone: String,
    @GJ1("extra_methods") val extraMethods: List<String>,
    @GJ1("attestation") val method: OtpAttestation
    )
