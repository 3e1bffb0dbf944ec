package app.galdeto.network.model

/**
 * A model the driver API sends inside its {"status", "data"} envelope.
 */
abstract class BalyNetworkResponseModel
