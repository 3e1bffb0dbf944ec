package app.core

/** Builds the profile unit (the driver's information), a new component graph each time. */
class ProfileBuilder(parentDependency: ProfileDependencies) : CallBuilder<ProfileDependencies>(parentDependency) {
    override fun build(): ProfileRouter =
        ProfileComponent.factory().create(
            UserInformationPresenter(),
            ProfileUiState(),
            parentDependency,
            AppComponentHolder.INSTANCE.componentOrThrow,
        ).router()
}
