package app.core

/**
 * Defaults to null, so callers must handle a null list as well as an empty one.
 */
data class TuringModel(
    @field:JsonName("turing")
    val turing: List<TuringItem>? = null,
)
