package app.core

/** Which partner chips (car fix, insurance) the dashboard menu shows, with their badges. */
data class ChipConfig(
    var hasCarFix: Boolean = false,
    var carFixBadge: String? = null,
    var hasInsurance: Boolean = false,
    var insuranceBadge: String? = null,
)
