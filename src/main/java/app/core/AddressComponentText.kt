package app.core

/** The labels of the address rows: the origin's and the destinations', and the car box row's. */
data class AddressComponentText(val source: String = "", val destination: String = "", val carBox: String = "", val carBoxLink: String = "")
