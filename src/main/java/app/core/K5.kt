package app.core

/** Obfuscated name of Play Core's AppUpdateInfo. */
typealias K5 = com.google.android.play.core.appupdate.AppUpdateInfo
