package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.GJ1

/**
 * Values skip 9 through 15, and each annotation string repeats its constant's value.
 */
enum class RideStatusEnum(var value: Int) {
    @GJ1("1")
    STARTED(1),

    @GJ1("2")
    ACCEPTED(2),

    @GJ1("3")
    ARRIVED(3),

    @GJ1("4")
    BOARDED(4),

    @GJ1("5")
    FINISHED(5),

    @GJ1("6")
    CANCELLED_BY_PASSENGER(6),

    @GJ1("7")
    CANCELLED_BY_DRIVER(7),

    @GJ1("8")
    CANCELLED_BY_BACKOFFICE(8),

    @GJ1("16")
    ARRIVED_TO_FIRST_DESTINATION(16),

    @GJ1("17")
    ARRIVED_TO_SECOND_DESTINATION(17),
}
