package app.core

/** Builds the vehicle-info page of the profile edit. */
class EditVehicleInfoBuilder(parentDependency: ProfileComponentDependencies) : CallBuilder<ProfileComponentDependencies>(parentDependency) {
    override fun build(): EditCarSpecsBlock =
        DaggerEditVehicleInfoComponent.factory().create(EditVehicleInfoInteractor(), EditVehicleInfoUiState(), parentDependency).router()
}
