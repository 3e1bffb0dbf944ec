package app.core

/** What the post-ride view tells its interactor: a toast it was given has been shown. */
sealed class DialogState2 {
    object ShowFinishError : DialogState2()
    object ShowForceFinished : DialogState2()
}
