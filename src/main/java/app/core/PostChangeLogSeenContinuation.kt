package app.core

/**
 * Does nothing when dataProvider is null, so the change log stays unposted.
 */
internal suspend fun DashboardInteractor.postChangeLogSeen(
  changeLogId: Int,
) {
  // Calling data sync post change log seen
  dataProvider?.postSeenChangeLogs(changeLogId)
}
