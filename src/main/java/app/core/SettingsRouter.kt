package app.core

import android.content.Intent
import android.provider.Settings

/** The settings unit's router: opens the system's display settings (font size). */
class SettingsRouter(
    component: SettingsComponent,
    interactor: SettingsInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<SettingsRouter, SettingsInteractor>(component, interactor, composableHolders) {
    fun routeToDisplaySettings() {
        startActivity(Intent(Settings.ACTION_DISPLAY_SETTINGS))
    }
}
