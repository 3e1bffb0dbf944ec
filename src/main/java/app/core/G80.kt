package app.core

/** Obfuscated name of FirebaseCrashlytics. */
typealias G80 = com.google.firebase.crashlytics.FirebaseCrashlytics
