package app.core

/**
 * What the network layer knows of the app build: sent in headers and used for TLS pinning.
 */
interface AppInfo {
    val applicationId: String
    val versionName: String
    val versionCode: Int
    val flavorName: String
    val certificatePin: String
    val pinnedHost: String
}
