/*
 * Immutable rating summary that combines an average score, display texts, a cycle number and
 * nested breakdowns.
 */
package app.core

data class RatingEntity(
    val averageRating: Double,
    val label: String,
    val ratingMessage: String,
    val calculationCycle: Int,
    val ratingDistributes: RatingDistributes,
    val ratingReasons: RatingReasons,
    val ratingComments: RatingComments,
)
