package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import kotlinx.coroutines.CoroutineScope

// The calls of the performance report in the form it makes them.

/** [StateProducer.collectEvents] with the state each event meets; what [collector] returns is dropped. */
fun <S, E> StateProducer<S, E>.collectEvents(collector: suspend (E, S) -> Any?) = collectEvents { event -> collector(event, value) }

/** [DehkhodaContainer.Factory.create] as the report's and the rating page's modules call it (parentScope or scope). */
fun DehkhodaContainer.create(featureTag: String, parentScope: CoroutineScope? = null, scope: CoroutineScope? = null): DehkhodaProvider =
    Factory().create(featureTag = featureTag, scope = scope ?: parentScope!!)

fun PerformanceReportUiState.profileStateReducer(profile: ProfileEntity): PerformanceReportUiState = copy(profile = profile)

/** The report's screen leaves the status bar as the dashboard set it, so there is nothing to reset. */
fun PerformanceReportInteractor.PerformanceReportView.resetStatusBarColor() = Unit
