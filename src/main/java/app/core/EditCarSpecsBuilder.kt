package app.core

/** Builds the car-specs form (plate, model, colour, year, fuel, VIN and card photos). */
class EditCarSpecsBuilder(parentDependency: EditCarSpecsDependencies) : CallBuilder<EditCarSpecsDependencies>(parentDependency) {
    override fun build(): EditCarSpecsRouter =
        CarSpecsComponent.factory().create(EditCarSpecsScreen(), EditCarSpecsUiState(), parentDependency).router()
}
