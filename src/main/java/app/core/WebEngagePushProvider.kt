package app.core

/**
 * The push service WebEngage gets its registration token from.
 */
sealed class WebEngagePushProvider {
    class Firebase(val pushService: FirebasePushService) : WebEngagePushProvider()

    class Huawei(val pushService: HuaweiService) : WebEngagePushProvider()
}
