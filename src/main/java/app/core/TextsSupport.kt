package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

/** Reads the screen's dictionary texts from inside a composition. */
object TextsSupport {
    @OptIn(InternalComposeApi::class)
    fun consumeTexts(composer: Composer, message: String): Any = composer.consume(LocalDehkhodaTexts) ?: throw NullPointerException(message)
}
