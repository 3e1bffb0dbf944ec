package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileServiceType

/** The name the profile shows for the driver's service type. */
val ProfileServiceType.name: String?
    get() = type?.name
