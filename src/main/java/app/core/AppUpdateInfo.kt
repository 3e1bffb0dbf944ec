package app.core

typealias AppUpdateInfo = com.google.android.play.core.appupdate.AppUpdateInfo
