package app.core

/** The switches of the offer-options modal: pollution and traffic licences, eco offers. */
data class ButtonConfig(
    val isPollutionEnabled: Boolean = false,
    val isTrafficEnabled: Boolean = false,
    val isEcoEnabled: Boolean = false,
    val canChangeServiceType: Boolean = false,
)
