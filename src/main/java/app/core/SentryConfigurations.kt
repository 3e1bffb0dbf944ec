package app.core

import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

object SentryConfigurations {
    /**
     * Sentry with an empty DSN stays off.
     */
    fun configurationSentryAndroidOptions(dsn: String): Sentry.OptionsConfiguration<SentryAndroidOptions> =
        Sentry.OptionsConfiguration { options -> options.dsn = dsn }
}
