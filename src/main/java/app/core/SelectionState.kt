package app.core

/** What the in-app web view shows: the page's title and url, and the language it asks for. */
data class SelectionState(
    val title: String = "",
    val url: String = "",
    val language: String = "",
)
