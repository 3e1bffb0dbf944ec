package app.core

/** Builds the signup's car-info step, a new component graph each time. */
class CarInfoBuilder(parentDependency: CarInfoAuthComponent) : CallBuilder<CarInfoAuthComponent>(parentDependency) {
    override fun build(): CarInfoNavigationTarget = CarInfoUnitComponent(CarInfoInteractor(), CarFormUiState(), parentDependency).router
}
