package app.core

/**
 * Listens, through router [R], for the code on the channel the server chose (SMS, missed call or
 * WhatsApp), asking for the permissions that needs.
 */
interface OtpRetrieverRegisterer<R> {
    fun registerOtpRetrieverBroadcastListener(router: R, preferredRetrieverType: String?, retry: Boolean)

    fun onRequestPermissionsResult(router: R, permissionId: Int, permissions: Array<out String>, grantResults: IntArray?)
}
