package app.core

/** Builds the petrol (fuel card) unit that the profile opens when the profile asks for it. */
class ProfileFlowRouter(parentDependency: ProfileUnitComponent) : CallBuilder<ProfileUnitComponent>(parentDependency) {
    override fun build(): PetrolRouter =
        DaggerPetrolComponent.factory().create(PetrolInteractor(), PetrolUiState(), parentDependency).router()
}
