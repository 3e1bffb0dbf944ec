package app.core

/** Builds the settings unit: a new component graph, interactor and state on each call. */
class SettingsBuilder(parentDependency: SettingsDependencies) : CallBuilder<SettingsDependencies>(parentDependency) {
    override fun build(): SettingsRouter = SettingsComponent.create(SettingsInteractor(), SettingUiState(), parentDependency).router()
}
