package app.core

/** A value of an information card row: a text, or an image at a URL. */
sealed class InfoValues {
    data class TextValue(val text: String?) : InfoValues()

    data class ImageValue(val url: String?) : InfoValues()
}
