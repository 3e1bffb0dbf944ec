package app.core

/** Builds the signup's personal-info step, a new component graph each time. */
class PersonalInfoBuilder(parentDependency: PersonalInfoDependencies) : CallBuilder<PersonalInfoDependencies>(parentDependency) {
    override fun build(): ComposableInteractorNode = PersonalInfoComponent(PersonalInfoScreen(), SignupUiState2(), parentDependency).router
}
