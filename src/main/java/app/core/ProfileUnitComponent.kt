package app.core

import cab.snapp.driver.profile.units.edit.api.ProfileEditActions
import cab.snapp.driver.profile.units.petrol.api.PetrolActions
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The profile unit's component (see ProfileComponent): builds its router, fills its presenter and
 * hands the profile-edit and petrol units what they take.
 */
interface ProfileUnitComponent : Component2<UserInformationPresenter, ProfileDataProvider> {
    fun router(): ProfileRouter

    fun profileRepository(): ProfileRepository

    fun dehkhoda(): DehkhodaProvider

    fun userInformationPetrolActions(): MutableSharedFlow<PetrolActions>

    fun userInformationEditActions(): MutableSharedFlow<ProfileEditActions>

    interface Factory {
        fun create(
            userInformationPresenter: UserInformationPresenter,
            uiState: ProfileUiState,
            profileDependencies: ProfileDependencies,
            parentDependencies: AppHost,
        ): ProfileUnitComponent
    }
}
