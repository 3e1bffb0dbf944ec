package app.core

/** Builds the profile-edit unit that the profile opens. */
class ProfileNavigator(parentDependency: ProfileUnitComponent) : CallBuilder<ProfileUnitComponent>(parentDependency) {
    override fun build(): ProfileEditRouter =
        DaggerProfileEditComponent.factory().create(ProfileEditPresenter(), ProfileEditUiState(), parentDependency).router()
}
