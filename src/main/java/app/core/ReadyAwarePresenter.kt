package app.core

/** A presenter that wants to hear when its interactor is attached and about to become active. */
interface ReadyAwarePresenter {
    fun onReady()
}
