package app.core

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The selfie step's router: besides the camera permission it can open the app's settings. */
class PermissionRouter(
    component: Component2<in SnapShotPresenter, *>,
    interactor: SnapShotPresenter,
    composableHolders: ComposableHolders,
) : ComposeRouter<PermissionRouter, SnapShotPresenter>(component, interactor, composableHolders) {

    /** Opens the system settings of the app [packageName] (where the camera may be allowed). */
    fun openSetting(packageName: String) {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
