package app.core

/** The labels of the address rows: the origin's and the destinations'. */
data class AddressComponentText(val source: String = "", val destination: String = "")
