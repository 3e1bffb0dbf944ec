/*
 * Reducer that puts a fixed profile into a copy of a ui state. Mode 0 targets
 * PerformanceReportUiState and any other mode targets ProfileUiState; the one-argument constructor
 * uses mode 1.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity

// mode selects which ui state type receives the profile
class ProfileStateReducer(
    private val profileEntity: ProfileEntity,
    private val mode: Int
) : (Any?) -> Any? {
    constructor(profileEntity: ProfileEntity) : this(profileEntity, 1)

    /**
     * A state of the wrong type for the mode makes the cast throw ClassCastException.
     */
    override fun invoke(state: Any?): Any? = when (mode) {
        0 -> (state as PerformanceReportUiState).copy(profile = profileEntity)
        else -> (state as ProfileUiState).copy(profileEntity = profileEntity)
    }
}
