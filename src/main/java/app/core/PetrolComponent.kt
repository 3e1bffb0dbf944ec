/*
 * Built through its Factory from the interactor, the starting state and the profile unit's
 * component. router() gives the form's router.
 */
package app.core

/** The petrol form's component (see DaggerPetrolComponent). */
interface PetrolComponent : Component2<PetrolInteractor, PetrolDataProvider> {
    fun router(): PetrolRouter

    interface Factory {
        fun create(interactor: PetrolInteractor, uiState: PetrolUiState, dependencies: ProfileUnitComponent): PetrolComponent
    }
}
