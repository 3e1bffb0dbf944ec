package app.core

import app.core.GJ1

/**
 * The amount defaults to 0.0 when none is given.
 */
data class OnlinePaymentRequest(
    @GJ1("amount") var amount: Double = 0.0
)
