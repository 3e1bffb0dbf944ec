package app.core

// The names the debit card unit gives the types it shares with the other units.

typealias DebitCardEvent = ActionEvents

typealias DebitCardState = DebitCardUiState

typealias AppState<S, E> = StateProducer<S, E>

typealias ComposeUnitView = BaseView

/** The debit card unit's router, as its interactor (DebitCardScreen) calls it. */
typealias DebitCardInteractor = DebitCardRouter

/** The data provider, as the debit card interactor reaches it. */
internal val DebitCardScreen.interactor: DebitCardData get() = dataProvider
