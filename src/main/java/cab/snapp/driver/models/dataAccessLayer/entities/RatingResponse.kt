package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.GJ1

/** The rating given for a past ride: its score, 0 when none was given. */
data class RatingResponse(@GJ1("score") val score: Float? = null)
