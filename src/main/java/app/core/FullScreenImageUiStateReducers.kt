package app.core

import cab.snapp.driver.messages.units.fullScreen.image.fullScreenTextResource.FullScreenImageTextResource

/** The picture at [imageUrl] shown. */
fun FullScreenImageUiState.reduceImageUrl(imageUrl: String): FullScreenImageUiState = copy(imageUrl = imageUrl)

/** The dictionary's new texts shown. */
fun FullScreenImageUiState.reduceTextChanged(texts: FullScreenImageTextResource): FullScreenImageUiState =
    copy(fullScreenImageTextResource = texts)
