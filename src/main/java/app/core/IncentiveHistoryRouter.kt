package app.core

/** Router of the incentive history; it opens nothing of its own. */
internal class IncentiveHistoryRouter(
    component: IncentiveHistoryComponent,
    interactor: IncentiveHistoryPresenter,
    composableHolders: ComposableHolders,
) : ComposeRouter<IncentiveHistoryRouter, IncentiveHistoryPresenter>(component, interactor, composableHolders)
