package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import cab.snapp.driver.performancereport.models.entities.PerformanceEntity
import cab.snapp.driver.performancereport.units.performancereport.network.BalyNetworkPerformanceReportApiService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The performance report's data: the report of the last days and the driver's profile. */
class PerformanceReportDataProvider : DataSourceHolder() {
    lateinit var performanceReportApiService: BalyNetworkPerformanceReportApiService
    lateinit var performanceReportRepository: PerformanceReportRepository
    lateinit var profileRepository: ProfileRepository
    lateinit var sharedPreferences: SharedPreferencesManager

    suspend fun fetchDriverProfile(): ProfileEntity = profileRepository.fetchDriverProfile()

    /**
     * The report from [REPORT_DAYS] days ago to today (both included): its days and months newest
     * first. It is kept in the repository, where the detail unit reads it.
     */
    suspend fun fetchPerformanceReport(): PerformanceEntity {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val today = Calendar.getInstance()
        val toDate = format.format(today.time)
        val fromDate = format.format(today.apply { add(Calendar.DAY_OF_YEAR, -REPORT_DAYS) }.time)
        val response = withDispatcherAndErrorHandler { performanceReportApiService.fetchPerformanceReport(fromDate, toDate) }
        val photo = runCatching { fetchDriverProfile() }.getOrNull()?.profile?.personalInfo?.photoUrl
        return PerformanceEntity(
            daily = response.daily,
            monthly = response.monthly,
            performanceSkills = response.daily.days.orEmpty().filterNotNull().sortedByDescending { it.date },
            qualityIndexes = response.monthly.months.orEmpty().filterNotNull().sortedByDescending { it.date },
            driverImageUrl = photo,
        ).also { performanceReportRepository.performance = it }
    }

    private companion object {
        const val REPORT_DAYS = 30
    }
}
