/*
 * Sends client events to Sentry as short transactions. Each call looks up the event's client key
 * in supportedEvents and opens a transaction under the mapped name, bound to the current scope. It
 * attaches the event's data as tags or a description and then finishes the transaction. A failure
 * while attaching data marks the transaction DATA_LOSS and is reported to the crash reporter.
 * Event types other than the two handled ones are ignored.
 */
package app.core

import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import io.sentry.Sentry
import io.sentry.SpanStatus
import io.sentry.TransactionOptions

class SentryAnalyticsTracker(
    private val sentryConfig: AnalyticsConfig<SentryConfigUser>,
    private val eventMapper: (ClientEvent.CustomProviderEvent<*>) -> Any,
    private val crashlytics: CrashReporter,
    override val supportedEvents: Map<String, String>,
) : AnalyticsTracker(), AnalyticsConfig<SentryConfigUser> by sentryConfig {

    override fun sendEvent(event: ClientEvent) {
        configure()
        val clientKey = event.clientKey
        // An unmapped client key makes !! throw NullPointerException after configure() has run but
        // before any transaction is started.
        val eventKey = supportedEvents[clientKey]!!

        when(event) {
            is ClientEvent.Event -> {
                TransactionOptions()
                    .apply { isBindToScope = true }
                    .let {
                        Sentry.startTransaction(eventKey, "event", it).apply {
                            try {
                                // Null properties add no tags, and a null value becomes the tag
                                // text "null".
                                event.properties?.forEach { (key: String, value: Any?) ->
                                    setTag(key, value.toString())
                                }
                            } catch (ex: Exception) {
                                setThrowable(ex)
                                // DATA_LOSS marks that the transaction may carry only some of the
                                // event's tags.
                                status = SpanStatus.DATA_LOSS
                                crashlytics.logNonFatalException(CrashlyticsLevel.ERROR, ex)
                            } finally {
                                // Running finish in finally closes the transaction whether or not
                                // tagging threw.
                                finish()
                            }
                        }
                    }
            }
            is ClientEvent.CustomUserAttributes<*> -> {
                TransactionOptions()
                    .apply { isBindToScope = true }
                    .let {
                        Sentry.startTransaction(eventKey, "CustomAttributes", it).apply {
                            try {
                                // A map value becomes one tag per entry, so mapOf("tier" to 2)
                                // gives the tag tier = "2".
                                when(val value = event.value) {
                                    is Map<*, *> -> {
                                        value.forEach { (key: Any?, value: Any?) ->
                                            setTag(key.toString(), value.toString())
                                        }

                                    }
                                    else -> {
                                        // Any value that is not a map, including null, is stored
                                        // as text in the description.
                                        description = value.toString()
                                    }
                                }
                            } catch (ex: Exception) {
                                setThrowable(ex)
                                status = SpanStatus.DATA_LOSS
                                crashlytics.logNonFatalException(CrashlyticsLevel.ERROR, ex)
                            } finally {
                                finish()
                            }
                        }
                    }
            }
            else -> Unit
        }
    }
}
