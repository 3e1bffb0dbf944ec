package app.core

/** HTML a web view shows: the page [data] with its base and history URLs, encoding and type. */
class WebContentState(
    val data: String,
    val baseUrl: String?,
    val encoding: String,
    val mimeType: String?,
    val historyUrl: String?,
)
