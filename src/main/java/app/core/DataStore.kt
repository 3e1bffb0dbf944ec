package app.core

/**
 * What the finished ride leaves for the post-ride screens: the ride's and today's income, the
 * payment message, and whether a next ride follows. The online unit fills it from the finish
 * answer; one instance is shared by the ride units.
 */
class DataStore {
    var income: Int = 0
    var todayIncome: Int = 0
    var message: String = ""
    var messageDescription: String = ""
    var isDesiredRide: Boolean = false
    var hasNextRide: Boolean = false
}
