package cab.snapp.driver.rating.units.ratingreport.publics

/** What the rating report unit tells the unit that opened it. */
enum class RatingReportActions {
    DETACH,
    DETACHED,
}
