package app.core

/** Router of the cash adjustment screen; it attaches no children. */
class CashAdjustmentRouter(
    component: Component2<in CashAdjustmentInteractor, *>,
    interactor: CashAdjustmentInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<CashAdjustmentRouter, CashAdjustmentInteractor>(component, interactor, composableHolders)
