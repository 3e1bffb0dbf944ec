package cab.snapp.driver.models.dataAccessLayer.entities

/** The body of the profile API's UpdateProfilePetrol call. */
class UpdateProfilePetrolRequest
