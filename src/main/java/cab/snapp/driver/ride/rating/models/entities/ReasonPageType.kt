/*
 * Two reason page kinds, each tied to a Boolean: POSITIVE true, NEGATIVE false.
 */
package cab.snapp.driver.ride.rating.models.entities

enum class ReasonPageType(val state: Boolean) {
    POSITIVE(true),
    NEGATIVE(false)
}
