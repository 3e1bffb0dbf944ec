/*
 * Sends client events to Firebase Analytics after looking up each event's Firebase name in
 * supportedEvents by its client key. sendEvent branches on the event subtype. Plain events are
 * logged with their properties as a bundle, user attribute events become user properties, and
 * provider events set the current screen when eventMapper returns a Screen mapping. A mapped name
 * or String value containing "-" goes to reportInvalidKey instead of Firebase, and configure()
 * runs before every send.
 */
package app.core

import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLogger constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val firebaseCrashlyticsImp: FirebaseCrashlyticsImp,
    private val firebaseConfig: AnalyticsConfig<FirebaseConfigUser>,
    private val eventMapper: (ClientEvent.CustomProviderEvent<*>) -> EventMapping,
    override val supportedEvents: Map<String, String>,
) : AnalyticsTracker(), AnalyticsConfig<FirebaseConfigUser> by firebaseConfig {

    override fun sendEvent(event: ClientEvent) {
        configure()
        // The `!!` throws NullPointerException when the client key has no entry in
        // supportedEvents, so only supported events may be passed in.
        val mappedEvent = supportedEvents[event.clientKey]!!
        when (event) {

            is ClientEvent.Event -> {
                val properties = event.properties
                // A mapped name such as "ride-start" is reported as "ride-start", and no event is
                // logged.
                if (mappedEvent.contains("-")) {
                    reportInvalidKey(mappedEvent)
                    return
                } else {
                    // Only keys and String values are checked, so a numeric value passes. The
                    // entries {"a-b"=1, "c"="x-y"} are reported together as "a-b=1, c=x-y".
                    val invalidEntries = properties?.entries?.filter {
                        it.key.contains("-") ||
                                (it.value is String && (it.value as String).contains("-"))
                    }
                    if (!invalidEntries.isNullOrEmpty()) {
                        reportInvalidKey(invalidEntries.joinToString { "${it.key}=${it.value}" })
                        return
                    }
                    // A null properties map sends the event with a null bundle.
                    firebaseAnalytics.logEvent(mappedEvent, properties?.mapToBundle())
                }
            }

            is ClientEvent.CustomUserAttributes<*> -> {
                if (mappedEvent.contains("-") ||
                    (event.value is String && (event.value as String).contains("-"))
                ) {
                    // The mapped name is reported on its own when it is at fault. Otherwise the
                    // report is "name=value", as in "city=tehran-1".
                    reportInvalidKey(if (mappedEvent.contains("-")) mappedEvent else "$mappedEvent=${event.value}")
                    return
                } else {
                    // A null value is passed on as a null property value.
                    firebaseAnalytics.setUserProperty(mappedEvent, event.value?.toString())
                }
            }

            is ClientEvent.CustomProviderEvent<*> -> {
                val screenMapping = eventMapper(event)
                // Other mapping kinds are ignored. The mapped name is used as the screen name, and
                // the activity's canonical class name is used as the screen class.
                if (screenMapping is EventMapping.Screen) {
                    firebaseAnalytics.setCurrentScreen(
                        screenMapping.activity,
                        mappedEvent,
                        screenMapping.activity::class.java.canonicalName
                    )
                }
            }
        }
    }

    fun reportInvalidKey(key: String) {
        // In debug mode this throws, so the Crashlytics log below is reached only outside debug
        // mode.
        if (isDebugMode()) {
            throw IllegalArgumentException("Firebase analytics key, values must not contains \"-\" character.")
        }
        val crashlyticsLog = CrashlyticsLog(
            mapOf("analyticsKeyError" to "Firebase analytics key, values must not contains \"-\" character. -> $key contains -")
        )
        firebaseCrashlyticsImp.logExceptionMessage(CrashlyticsLevel.NON_LEVEL, crashlyticsLog)
    }
}
