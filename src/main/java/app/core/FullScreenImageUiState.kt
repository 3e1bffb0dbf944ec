/*
 * Immutable UI state for a full-screen image: an optional URL plus its text resources.
 */
package app.core

import cab.snapp.driver.messages.units.fullScreen.image.fullScreenTextResource.FullScreenImageTextResource

data class FullScreenImageUiState(
    val imageUrl: String? = null,
    val fullScreenImageTextResource: FullScreenImageTextResource = FullScreenImageTextResource()
)
