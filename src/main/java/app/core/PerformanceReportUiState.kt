/*
 * Holds one immutable snapshot of a performance report screen: loading and error state, income and
 * mileage totals, the last day, profile, text resources, item lists and a click callback. Every
 * property has a default, so a no-argument instance is the initial loading state with zero totals
 * and empty lists.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import cab.snapp.driver.performancereport.models.entities.PerformanceItem
import cab.snapp.driver.performancereport.units.performancereport.textResource.PerformanceReportTextResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The callback lambda takes part in data-class equality, so states holding different lambda
 * instances compare unequal.
 */
data class PerformanceReportUiState(
    val hasSeenRatingTooltip: Boolean = false,
    val loading: Boolean = true,
    val error: Throwable? = null,
    val updatedAt: String = "",
    val newJoiner: Boolean = false,
    val totalMileage: Float = 0f,
    val totalNetIncome: Int = 0,
    val totalCashIncome: Int = 0,
    val totalCreditIncome: Int = 0,
    val totalOtherIncome: Int = 0,
    val lastDay: PerformanceItem? = null,
    val profile: ProfileEntity = ProfileEntity(),
    val errorMessage: String? = null,
    val noRideInMonth: Boolean = false,
    val noRideToday: Boolean = false,
    val textResource: PerformanceReportTextResource = PerformanceReportTextResource(),
    // What PerformanceReportInteractor writes: the report's days and months, the driver's picture.
    val performanceSkills: ImmutableList<PerformanceItem> = persistentListOf(),
    val qualityIndexes: ImmutableList<PerformanceItem> = persistentListOf(),
    val driverImageUri: String? = null,
    val onPreviousReportClicked: () -> Unit = {},
)
