package app.core

import app.galdeto.network.model.BalyNetworkResponseModel

/**
 * The answer of the driver API to a call whose caller needs no data, and the base of the answers
 * that hold some.
 */
open class BaseResponse : BalyNetworkResponseModel()
