package cab.snapp.driver.rating.units.ratingreport.publics

/** What the rating report tells the unit that attached it. */
enum class RatingReportActions { DETACHED }
