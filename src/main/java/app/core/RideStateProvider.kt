package app.core

/** The ride's current state, read from the state machine on each call. */
class RideStateProvider(private val stateRepository: RideStateMachine) : DataProvider<RideState2> {
    override fun provide(): RideState2 = stateRepository.getStateEntity().value
}
