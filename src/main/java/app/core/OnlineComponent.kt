package app.core

/** The online (ride) unit's component as its router takes it. */
typealias OnlineComponent<I, D> = Component2<I, D>
