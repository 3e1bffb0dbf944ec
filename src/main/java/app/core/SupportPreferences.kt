package app.core

// What the support and ride-history units keep about the ride list in the app's settings.

private const val RIDE_HISTORY_BEGINNING_DATE = "ride_history_beginning_date"
private const val RIDE_HISTORY_UI_DISPLAY_COUNT = "ride_history_ui_display_count"

/** Keeps the date the ride list starts from; the first date kept stays ([date] null: today). */
fun SharedPreferencesManager.saveRideHistoryBeginningDateIfNeed(date: String?) {
    if (!containsKey(RIDE_HISTORY_BEGINNING_DATE)) {
        put(RIDE_HISTORY_BEGINNING_DATE, date ?: java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date()))
    }
}

/** How many times the ride list was shown. */
val SharedPreferencesManager.rideHistoryUiDisplayCount: Int
    get() = get<Int>(RIDE_HISTORY_UI_DISPLAY_COUNT) ?: 0

fun SharedPreferencesManager.saveRideListUiDisplay() {
    put(RIDE_HISTORY_UI_DISPLAY_COUNT, rideHistoryUiDisplayCount + 1)
}
