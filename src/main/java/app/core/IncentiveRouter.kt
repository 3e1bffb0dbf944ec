package app.core

/** Router of the incentive plans; the history opens over them in the view's history container. */
class IncentiveRouter(
    component: IncentiveComponentContract,
    interactor: IncentiveInteractor,
    composableHolders: ComposableHolders,
    private val incentiveHistoryBuilder: IncentiveChildBuilder,
) : ComposeRouter<IncentiveRouter, IncentiveInteractor>(component, interactor, composableHolders) {

    private var incentiveHistoryTag: String? = null

    fun attachIncentiveHistory() {
        if (incentiveHistoryTag == null) {
            incentiveHistoryTag = attachChild(incentiveHistoryBuilder.buildComposeRouter(), IncentivePresenter.INCENTIVE_HISTORY_CONTAINER)
        }
    }

    fun detachIncentiveHistory() {
        // Cleared first: the child's detach may ask for this again.
        val tag = incentiveHistoryTag ?: return
        incentiveHistoryTag = null
        detachChild(tag)
    }
}
