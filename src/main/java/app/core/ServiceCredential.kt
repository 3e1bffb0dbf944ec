package app.core

import com.azure.android.core.credential.AccessToken
import com.azure.android.core.credential.TokenCredential
import com.azure.android.core.credential.TokenRequestContext
import org.threeten.bp.OffsetDateTime

/**
 * The vision SDK's credential for one live face scan: the scan token the backend issued with the
 * selfie (it is only good for that scan, so it is taken as valid for the next hour).
 */
class ServiceCredential(private val token: String) : TokenCredential {
    override fun getToken(request: TokenRequestContext, callback: TokenCredential.TokenCredentialCallback) {
        callback.onSuccess(AccessToken(token, OffsetDateTime.now().plusHours(1)))
    }
}
