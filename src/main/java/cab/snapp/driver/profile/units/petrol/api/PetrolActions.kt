package cab.snapp.driver.profile.units.petrol.api

/** What the petrol unit tells the profile unit. */
sealed class PetrolActions {
    object ATTACHED : PetrolActions()
    object DETACHED : PetrolActions()
    object DETACH : PetrolActions()
    object NAVIGATE_BACK : PetrolActions()
    object SUBMITTED : PetrolActions()

    /** The documents are older than seven months: the driver is sent to edit them. */
    object MoreThanSevenMonth : PetrolActions()

    companion object {
        /** The form's back button: the same as [NAVIGATE_BACK]. */
        val BACK get() = NAVIGATE_BACK
    }
}
