package app.core

import cab.snapp.snappuikit.rating.star_rating_bar.StarRatingBar

/**
 * Posted by StarRatingBar.setRate for each star up to the new rate: fills the star at [position]
 * while the bar still holds [rate].
 */
class StarFillAnimation(
    private val starView: StarView,
    private val position: Int,
    private val rate: Int,
    private val ratingBar: StarRatingBar,
) : Runnable {
    override fun run() {
        if (ratingBar.currentRate == rate && position <= rate) starView.setFilled()
    }
}
