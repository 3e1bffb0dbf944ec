package app.core

/** A rating reason as the rating page picks it. */
typealias RatingReasonItem = RatingReason
