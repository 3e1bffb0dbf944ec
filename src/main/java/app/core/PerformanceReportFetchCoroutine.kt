/*
 * Suspends to fetch the driver profile from dataProvider, then folds it into state through
 * profileStateReducer.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import app.core.PerformanceReportInteractor

internal suspend fun PerformanceReportInteractor.fetchPerformanceReport() {
    val profile: ProfileEntity = dataProvider.fetchDriverProfile()
    state.update { s -> s.profileStateReducer(profile) }
}
