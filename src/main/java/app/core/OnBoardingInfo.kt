/*
 * Holds one on-boarding page: an image resource, four texts, a checkbox flag and a callback, with
 * a second constructor that takes the same values in a different order.
 */
package app.core

import androidx.annotation.DrawableRes

/**
 * The secondary constructor puts onTakePhotoClick into verify and isTakePhotoShown into
 * showCheckBox, so callers must not mix up the two orders.
 */
data class OnBoardingInfo(
    @DrawableRes val drawable: Int,
    val title: String,
    val titleButton: String,
    val descriptionTitle: String,
    val description: String,
    val showCheckBox: Boolean,
    val verify: () -> Unit
) {
    /** The page's parts under the names the on-boarding screen gives them. */
    constructor(
        imageId: Int,
        takePhotoTitle: String,
        takePhotoCTA: String,
        onTakePhotoClick: () -> Unit,
        infoTitle: String,
        infoBody: String,
        isTakePhotoShown: Boolean,
    ) : this(imageId, takePhotoTitle, takePhotoCTA, infoTitle, infoBody, isTakePhotoShown, onTakePhotoClick)
}
