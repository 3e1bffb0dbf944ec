/*
 * Provides stateless Compose building blocks and a bitmap helper that use shared dimensions and
 * performance-report resources. Callers own the state: they pass in the text, the error message
 * and the callbacks, and clicks or dismissals come back only through those callbacks. The helper
 * draws the circular placeholder drawable into a new bitmap and returns null when anything fails.
 */
package app.core

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.common.R.dimen
import cab.snapp.driver.performancereport.R.drawable

/**
 * The button is always enabled and never shows loading, and each click goes straight to
 * onButtonClick.
 */
@Composable
fun ButtonNext(
    modifier: Modifier = Modifier,
    buttonText: String,
    onButtonClick: () -> Unit
) {
    Box(
        modifier = modifier
            .padding(dimensionResource(dimen.margin_medium))
            .fillMaxWidth()
    ) {
        // The caller's modifier shapes only the outer Box. The button starts from a fresh
        // Modifier, so it always fills the padded width at button_height.
        VionaButton(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .height(dimensionResource(dimen.button_height)),
            enabled = true,
            isLoading = false,
            colors = AppTheme.components.button.primary(),
            onClick = { onButtonClick() }
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = buttonText)
            }
        }
    }
}

/**
 * Nothing renders for a null message. When the snackbar is dismissed, resetShowMessage is called
 * so the caller can clear the message.
 */
@Composable
fun CheckShowToast(
    showToastError: String?,
    resetShowMessage: () -> Unit
) {
    if (showToastError != null) {
        SnackbarInApp(
            message = showToastError,
            type = SnackbarInAppType.Error,
            showSnackbar = true,
            onDismiss = { resetShowMessage() }
        )
    }
}

@Composable
fun ToolTipComponent(
    modifier: Modifier = Modifier
) {
    // The arrow and the bubble are centred horizontally. The arrow's larger start padding shifts
    // it right of centre.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Down arrow rotated to point upwards
        Image(
            painter = painterResource(drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    end = dimensionResource(dimen.margin_standard),
                    start = dimensionResource(dimen.margin_2xlarge)
                )
                .rotate(180f)
        )
        // Clipping before background limits the primary colour to the rounded shape. The
        // horizontal padding reuses the radius_small dimension.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(dimen.radius_xsmall)))
                .background(MaterialTheme.colors.primary)
                .padding(horizontal = dimensionResource(dimen.radius_small))
                .wrapContentHeight()
        ) {
            // The text comes from getPerformanceReportTextResource instead of a string resource,
            // and its padding adds to the Box padding.
            Text(
                text = getPerformanceReportTextResource().showRatingTooltip,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(
                        start = dimensionResource(dimen.padding_2xsmall),
                        end = dimensionResource(dimen.padding_2xsmall),
                        top = dimensionResource(dimen.padding_xsmall),
                        bottom = dimensionResource(dimen.padding_xsmall)
                    ),
                color = Color.White,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Draws the circular placeholder avatar into a new bitmap; returns null if drawing fails.
 */
@SuppressLint("UseCompatLoadingForDrawables")
fun getAvatarBitmap(res: Resources, widthPx: Int, heightPx: Int): Bitmap? {
    return try {
        // ARGB_8888 keeps the area outside the drawn shape transparent. A zero or negative size
        // makes createBitmap throw, and the catch turns that into null.
        val bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val placeholder = res.getDrawable(drawable.ph_circle, null)
        // A drawable's bounds start empty, so without this draw paints nothing. Here the drawable
        // is stretched over the whole bitmap.
        placeholder.setBounds(0, 0, widthPx, heightPx)
        placeholder.draw(canvas)
        bitmap
    } catch (e: Exception) {
        null
    }
}
