package app.core

/** What the ban screen's view sends its interactor. */
sealed interface BanningAction {
    /** The dialog's dismiss (back) was asked for. */
    data object CancelClick : BanningAction

    /** The dialog's button was pressed. */
    data object ConfirmClick : BanningAction

    /** The countdown reached zero. */
    data object TimerFinished : BanningAction
}
