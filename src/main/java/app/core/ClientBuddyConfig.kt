/*
 * Holds an email toggle and a domain list that defaults to empty.
 */
package app.core

data class ClientBuddyConfig(
    val emailEnabled: Boolean,
    val domainValidationList: List<String> = emptyList(),
)
