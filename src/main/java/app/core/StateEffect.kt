package app.core

/** What the in-app web view's screen tells its interactor. */
sealed class StateEffect {
    object Back : StateEffect()
}
