package app.core

/** How an address row is drawn: plain, stressed (a desired-destination ride) or muted. */
enum class AddressTheme { Default, Highlighted, Muted }
