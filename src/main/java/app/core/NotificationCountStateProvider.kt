package app.core

/** Builds the unread badge from the count: shown above zero, "99+" above 99. */
object NotificationCountStateProvider {
    fun getNotificationCountUIState(numberOfNotifications: Int): NotificationCountState =
        if (numberOfNotifications > 0) {
            NotificationCountState(
                (if (numberOfNotifications > MAX_SHOWN_COUNT) "$MAX_SHOWN_COUNT+" else numberOfNotifications.toString()).convertToArabicNumber(),
                true,
            )
        } else {
            NotificationCountState(null, false)
        }

    private const val MAX_SHOWN_COUNT = 99
}
