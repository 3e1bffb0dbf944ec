/*
 * Forwards client analytics events to the WebEngage SDK. Each event's client key is mapped through
 * supportedEvents to a WebEngage name, and the name is checked against WebEngage naming rules.
 * Plain events go to analytics.track, user attributes go to the typed setAttribute overloads, and
 * provider events pass through eventMapper to screen tracking. Configuration and user identity are
 * passed straight to webEngageConfig. Invalid names or values throw only in debug mode and are
 * otherwise dropped silently.
 */
package app.core

import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.User
import com.webengage.sdk.android.WebEngage
import java.util.Date

/**
 * Implementation of [AnalyticsTracker] for WebEngage that will be used internally to track events.
 *
 * @param webEngageConfig Configuration for tracking WebEngage.
 * @param eventMapper Applying a solution to change the format of the events that needs to be logged.
 * @property supportedEvents The supported event list.
 */
internal class WebEngageTracker(
    private val webEngageConfig: AnalyticsConfig<WebEngageAnalyticsUser>,
    private val eventMapper: (ClientEvent.CustomProviderEvent<*>) -> EventMapping,
    override val supportedEvents: Map<String, String>
) : AnalyticsTracker(), AnalyticsConfig<WebEngageAnalyticsUser> {

    /**
     * Both SDK handles are resolved on first use, so creating the tracker does not call
     * WebEngage.get().
     */
    private val user: User by lazy {
        WebEngage.get().user()
    }
    private val analytics: Analytics by lazy {
        WebEngage.get().analytics()
    }

    /**
     * Configures the WebEngage.
     */
    override fun configure() {
        webEngageConfig.configure()
    }

    /**
     * For send various event that tackle WebEngage event list
     * @param event You can send WebEngage custom Event and Attribute with each client Key
     */
    override fun sendEvent(event: ClientEvent) {
        // A client key missing from supportedEvents throws NullPointerException in every build
        // mode.
        val key = supportedEvents[event.clientKey]!!
        when (event) {
            is ClientEvent.Event -> {
                // The limit is 49 characters: a 49-character key is tracked, while a 50-character
                // key throws in debug mode and is skipped otherwise.
                if (key.count() > 49) {
                    if (isDebugMode()) {
                        throw IllegalArgumentException("WebEngage custom user attribute or event Attribute names are case sensitive and must be less than 50 characters long.")
                    }
                } else {
                    // The "we_" prefix is rejected in the same way, throwing only in debug mode.
                    if (key.startsWith("we_")) {
                        if (isDebugMode()) {
                            throw IllegalArgumentException("WebEngage custom user attribute or event Attribute names must not start with \"we_\".")
                        }
                    } else {
                        analytics.track(key, event.properties)
                    }
                }
            }
            is ClientEvent.CustomUserAttributes<*> -> {
                if (key.count() > 49) {
                    if (isDebugMode()) {
                        throw IllegalArgumentException("WebEngage custom user attribute or event Attribute names are case sensitive and must be less than 50 characters long.")
                    }
                } else {
                    if (key.startsWith("we_")) {
                        if (isDebugMode()) {
                            throw IllegalArgumentException("WebEngage custom user attribute or event Attribute names must not start with \"we_\".")
                        }
                    } else {
                        // The runtime type of the value picks the matching setAttribute overload.
                        // Null and any other type, such as a Map, reach the else branch, which
                        // throws in debug mode and does nothing otherwise.
                        when (event.value) {
                            is String -> {
                                user.setAttribute(key, event.value as String)
                            }
                            is Boolean -> {
                                user.setAttribute(key, event.value as Boolean)
                            }
                            is Number -> {
                                user.setAttribute(key, event.value as Number)
                            }
                            is Date -> {
                                user.setAttribute(key, event.value as Date)
                            }
                            is List<*> -> {
                                user.setAttribute(key, event.value as List<*>)
                            }
                            else -> {
                                val message =
                                    "CRITICAL: WebEngage custom attributes not support -> key($key):value(${event.value})"
                                if (isDebugMode()) {
                                    throw IllegalArgumentException(message)
                                }
                            }
                        }
                    }
                }
            }
            is ClientEvent.CustomProviderEvent<*> -> {
                // Only Screen mappings are sent, with the key as the screen name. The length and
                // prefix checks are not applied on this path, and other mapping results are
                // ignored.
                when (val mappedEvent = eventMapper(event)) {
                    is EventMapping.Screen -> {
                        analytics.screenNavigated(key, mappedEvent.screenData)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * User identity is set and cleared through the config and never through the lazy SDK user
     * handle.
     */
    override fun setUser(user: WebEngageAnalyticsUser) {
        webEngageConfig.setUser(user)
    }

    override fun clearUser() {
        webEngageConfig.clearUser()
    }
}
