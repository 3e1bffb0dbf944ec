package app.core

/** What the incentive history screen sends its presenter. */
sealed class IncentiveHistoryEvent {
    object BackClicked : IncentiveHistoryEvent()

    object TryAgain : IncentiveHistoryEvent()
}
