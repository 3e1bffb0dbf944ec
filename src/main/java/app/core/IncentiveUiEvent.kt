package app.core

/** What the incentive screen sends its interactor. */
sealed class IncentiveUiEvent {
    object AttachIncentiveHistory : IncentiveUiEvent()

    object ToggleIncentivesExpanded : IncentiveUiEvent()

    object NavigationBackClicked : IncentiveUiEvent()

    object TryAgain : IncentiveUiEvent()

    object UpcomingIncentiveTimerFinished : IncentiveUiEvent()
}
