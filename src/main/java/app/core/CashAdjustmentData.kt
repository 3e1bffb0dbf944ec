/*
 * Holds five mutable cash adjustment amounts, each defaulting to zero.
 */
package app.core

data class CashAdjustmentData(
    var total: Double = 0.0,
    var creditPaid: Double = 0.0,
    var shouldPayCash: Double = 0.0,
    var maxCap: Double = 0.0,
    var incrementalAmount: Double = 0.0
)
