package app.core

/** What the ride units report about the driver's refused offers. */
sealed class AcceptancePenaltyState {
    data class Banned(val penalty: OfferPenalty?) : AcceptancePenaltyState()
    data class Deprioritized(val penalty: OfferPenalty?) : AcceptancePenaltyState()
    data class Show(val config: AcceptanceConfig, val forceShow: Boolean) : AcceptancePenaltyState()
}
