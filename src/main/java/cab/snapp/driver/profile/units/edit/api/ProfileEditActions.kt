package cab.snapp.driver.profile.units.edit.api

/** What the profile-edit unit tells the profile unit. */
sealed class ProfileEditActions {
    /** The driver left the edit screen. */
    object Finished : ProfileEditActions()
}
