package app.core

/** Which deep links open the support unit. */
object SupportDeeplinkValidator {
    fun isValidSupportDeeplink(deepLink: DeepLink): Boolean = deepLink.path2?.value?.startsWith("support") == true
}
