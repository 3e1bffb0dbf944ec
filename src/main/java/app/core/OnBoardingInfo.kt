package app.core

import androidx.annotation.DrawableRes

data class OnBoardingInfo(
    @DrawableRes val drawable: Int,
    val title: String,
    val titleButton: String,
    val descriptionTitle: String,
    val description: String,
    val showCheckBox: Boolean,
    val verify: ResultSupplier<Unit>
)
