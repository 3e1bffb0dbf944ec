package app.core

/** What the support message screen's view sends its interactor. */
sealed interface SupportMessageEvent {
    /** The back button. */
    data object Close : SupportMessageEvent

    /** The call row. */
    data object Call : SupportMessageEvent

    /** The live chat row. */
    data object FreshChat : SupportMessageEvent
}
