package app.core

/**
 * Origin and destination are required; car box text and link default empty.
 */
data class AddressComponentText(
    val origin: String,
    val destination: String,
    val carBox: String = "",
    val carBoxLink: String = "",
)
