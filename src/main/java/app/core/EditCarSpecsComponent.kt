/*
 * Declares what the car-specs form's component offers: its router, and a factory taking the
 * interactor, initial UI state and parent dependencies.
 */
package app.core

/** The car-specs form's component (see CarSpecsComponent). */
interface EditCarSpecsComponent : Component2<EditCarSpecsScreen, VehicleInfoManager> {
    fun router(): EditCarSpecsRouter

    interface ComponentFactory {
        fun create(
            editCarSpecsScreen: EditCarSpecsScreen,
            editCarSpecsUiState: EditCarSpecsUiState,
            dependency: EditCarSpecsDependencies,
        ): EditCarSpecsComponent
    }
}
