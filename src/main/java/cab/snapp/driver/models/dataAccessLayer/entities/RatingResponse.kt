package cab.snapp.driver.models.dataAccessLayer.entities

/** The rating given for a past ride. */
class RatingResponse
