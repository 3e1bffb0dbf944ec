/*
 * Plain text a message carries; the only content kind sendMessage sends.
 */
package cab.snapp.snapp_core_messaging.model

data class TextContent(val text: String) : AbstractContent()
