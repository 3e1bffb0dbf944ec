package app.core

import cab.snapp.driver.App
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Logs each install state of an in-app update and installs it once it has downloaded.
 */
class InAppUpdateStateListener(private val app: App) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        app.chuckerLogger.log(InAppUpdateManager.TAG, "Install status: ${state.installStatus()}")
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            app.appUpdateManager.completeUpdate()
        }
    }
}
