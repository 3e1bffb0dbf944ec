package app.core

/** Turns eco (regular) offers the other way; a success that turns them on shows a message. */
class EcoSwitchCoroutine(
    private val presenter: DashboardPresenter,
) {
    suspend operator fun invoke() {
        with(presenter) {
            val result = dataProvider.updateEcoOfferAbility(!dataProvider.canReceiveEcoOffers) ?: return
            if (result.regularOfferState == 1) handleStateShowEcoServiceEnabledMessage()
        }
    }
}
