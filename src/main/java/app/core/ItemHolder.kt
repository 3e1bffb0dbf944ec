package app.core

import cab.snapp.driver.rating.models.entities.ComplimentType

/** A rating reason of the report with whether it praises or complains. */
data class ItemHolder(val ratingReason: RatingReason, val complimentType: ComplimentType)
