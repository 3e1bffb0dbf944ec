package app.core

/** Router of the debit card unit (no children). */
class DebitCardRouter(
    component: DebitCardComponent,
    interactor: DebitCardScreen,
    composableHolders: ComposableHolders,
) : ComposeRouter<DebitCardRouter, DebitCardScreen>(component, interactor, composableHolders) {
    val windowPreferencesApplier = WindowPreferencesApplier(this)
}
