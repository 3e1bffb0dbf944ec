/*
 * Mutable holder for a date string, its timezone name and a numeric timezone type.
 */
package cab.snapp.driver.models.dataAccessLayer.entities

data class BankInfoDate(
    var date: String? = null,
    var timezoneType: Int = 0,
    var timezone: String? = null
)
