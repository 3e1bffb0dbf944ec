package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import cab.snapp.driver.common.R
import cab.snapp.driver.ride.R.drawable
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.valentinilk.shimmer.shimmer

/**
 * Shows a ride-state check as a modal dialog with a title row, a remote image, a description and
 * one or two buttons; the second button and the close icon appear only when secondButtonTitle is
 * not null.
 */
@Composable
fun RideStateValidationDialog(
    isShowing: Boolean,
    title: String,
    image: String,
    description: String,
    primaryButtonText: String,
    secondButtonTitle: String?,
    onDismiss: () -> Unit = {},
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    val primaryButtonColor = AppTheme.components.button.primary()
    // The dialog's own title is left null because the title is drawn inside the content row, next
    // to the close icon.
    ModalDialog(
        isShowing = isShowing,
        title = null,
        onDismiss = onDismiss,
        primaryButtonTitle = primaryButtonText,
        primaryButtonCallback = onPrimaryClick,
        primaryButtonColor = primaryButtonColor,
        content = {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.padding_standard)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 makes the title take the leftover width, so the close icon sits at
                    // the row's end however long the title is.
                    Text(
                        text = title,
                        color = MaterialTheme.colors.onBackground,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h3,
                        modifier = Modifier.weight(1f)
                    )

                    // With no second button there is also no close icon, so dismissal then depends
                    // only on the dialog's own onDismiss.
                    if (secondButtonTitle != null) {
                        Icon(
                            painter = painterResource(drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier
                                .size(dimensionResource(id = R.dimen.radius_large))
                                .clickable {
                                    // onDismiss defaults to an empty lambda, so the icon does
                                    // nothing unless the caller passes a handler.
                                    onDismiss.invoke()
                                },
                            tint = AppTheme.extraColors.gray06
                        )
                    }
                }

                // A failed load shows the same shimmer as loading, so the user never sees an error
                // state for the image.
                GlideImage(
                    imageModel = { image },
                    imageOptions =
                        ImageOptions(
                            contentScale = ContentScale.Fit
                        ),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(id = R.dimen.padding_small)),
                    loading = {
                        RideStateValidationShimmer()
                    },
                    failure = {
                        RideStateValidationShimmer()
                    }
                )

                Text(
                    text = description,
                    color = AppTheme.extraColors.gray07,
                    style = MaterialTheme.typography.body1,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = dimensionResource(id = R.dimen.padding_xlarge))
                )

                Divider(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = dimensionResource(id = R.dimen.padding_medium))
                )
            }
        },
        secondButtonTitle = secondButtonTitle,
        secondButtonCallback = onSecondaryClick,
        secondButtonColor =
            ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.background,
                contentColor = MaterialTheme.colors.primary
            )
    )
}

/**
 * Placeholder for the dialog image: a fixed-size rounded box centred in a full-width shimmering
 * container.
 */
@Composable
fun RideStateValidationShimmer() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shimmer()
    ) {
        Box(
            modifier = Modifier
                .height(dimensionResource(id = cab.snapp.driver.ride.R.dimen.ride_sate_validation_shimmer_height))
                .width(dimensionResource(id = cab.snapp.driver.ride.R.dimen.ride_sate_validation_shimmer_width))
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.bg_shimmer_corner_radius)))
                .background(AppTheme.extraColors.gray02)
                .align(Alignment.Center)
        )
    }
}
