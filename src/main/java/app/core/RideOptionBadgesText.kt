/*
 * Holds three ride-option badge labels, each empty unless supplied.
 */
package app.core

data class RideOptionBadgesText(
    val trafficPlan: String = "",
    val pollutionReductionPlan: String = "",
    val returnToOrigin: String = "",
)
