/*
 * A message log becomes one Crashlytics log line made of the level, the category (empty when null)
 * and the data map's string form. A non-fatal throwable is recorded as an exception, and its level
 * is not sent.
 */
package app.core

import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends to Firebase Crashlytics while Firebase is configured and drops everything otherwise.
 */
class FirebaseCrashlyticsImp(private val firebaseConfig: FirebaseConfigImp) : CrashReporter {

    override fun logExceptionMessage(level: CrashlyticsLevel, crashlyticsLog: CrashlyticsLog) {
        // isConfigured is read on each call, so logs sent before configure() succeeds are dropped
        // for good.
        if (firebaseConfig.isConfigured) {
            FirebaseCrashlytics.getInstance().log("$level ${crashlyticsLog.category.orEmpty()} ${crashlyticsLog.dataMap}")
        }
    }

    override fun logNonFatalException(level: CrashlyticsLevel, throwable: Throwable) {
        if (firebaseConfig.isConfigured) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
