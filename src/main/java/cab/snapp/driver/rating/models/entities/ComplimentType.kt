package cab.snapp.driver.rating.models.entities

/** Whether a rating reason praises the driver or complains. */
enum class ComplimentType { POSITIVE, NEGATIVE }
