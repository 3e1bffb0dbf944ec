package cab.snapp.driver.common.compose.components.address

/** The kinds of address a ride shows. */
enum class AddressTypes { Source, Destination, SecondDestination }
