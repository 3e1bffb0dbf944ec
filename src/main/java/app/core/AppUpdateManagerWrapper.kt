package app.core

typealias AppUpdateManagerWrapper = com.google.android.play.core.appupdate.AppUpdateManager
