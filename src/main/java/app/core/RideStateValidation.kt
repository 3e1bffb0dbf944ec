package app.core

/**
 * secondaryAction is the only optional field, and the rest must be non-null.
 */
data class RideStateValidation(
    val title: String,
    val image: String,
    val primaryAction: String,
    val secondaryAction: String?
    ,
    val message: String
)
