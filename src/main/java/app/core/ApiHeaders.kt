package app.core

/**
 * The fixed headers of the app: the public ones go to the driver API, the OAuth ones to the OAuth
 * server, whose clients are told apart by clientId and clientSecret.
 */
class ApiHeaders(appInfo: AppInfo) {
    val publicHeaders: Map<String, String> = mapOf(
        "X-App-Version" to appInfo.versionName,
        "X-App-Build" to appInfo.versionCode.toString(),
        "X-Platform" to "android",
    )
    val oauthHeaders: Map<String, String> = publicHeaders + ("X-App-Id" to appInfo.applicationId)

    companion object {
        const val clientId = "driver_android"
        const val clientSecret = "driver_android_secret"
    }
}
