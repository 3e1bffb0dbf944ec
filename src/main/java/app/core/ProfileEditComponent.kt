package app.core

/**
 * The profile-edit unit's component (see DaggerProfileEditComponent): builds its router, fills its
 * presenter and hands the personal-info, vehicle-info and document-info pages what they take.
 */
interface ProfileEditComponent : Component2<ProfileEditPresenter, ProfileEditNavigation>, ProfileComponent3,
    ProfileComponentDependencies, EditDocumentInfoDependencies {
    fun router(): ProfileEditRouter

    override fun dehkhoda(): DehkhodaProvider

    override fun profileRepository(): ProfileRepository

    interface Factory {
        fun create(presenter: ProfileEditPresenter, uiState: ProfileEditUiState, dependencies: ProfileUnitComponent): ProfileEditComponent
    }
}
