/*
 * Draws a spinning loading ring for face capture. A Material circular progress indicator gets a
 * sweep-gradient border built from a mirrored list of seven camera loading colors. The whole
 * composable turns one full revolution every 500 ms, forever.
 */
package app.core

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import cab.snapp.facialbiometrics.R

/**
 * A CircularProgressIndicator with the loading color.
 */
@Composable
internal fun FaceCaptureLoading() {
    // The list is mutable because the next step extends it in place, and it is rebuilt on every
    // recomposition.
    val loadingColorsList: MutableList<Color> = mutableListOf(
        CameraColors.loadingColorOne,
        CameraColors.loadingColorTwo,
        CameraColors.loadingColorThree,
        CameraColors.loadingColorFour,
        CameraColors.loadingColorFive,
        CameraColors.loadingColorSix,
        CameraColors.loadingColorSeven
    )

    // reversed() returns a new list, so the result is colors 1..7 followed by 7..1, 14 entries in
    // all. It starts and ends on the first color, so the gradient has no hard seam where 360°
    // meets 0°.
    loadingColorsList.addAll(loadingColorsList.reversed())

    // Linear easing from 0 to 360 over 500 ms gives a constant speed. Each repeat restarts at 0°,
    // which looks the same as 360°, so the restart jump cannot be seen.
    val rotation by rememberInfiniteTransition(label = "FaceCaptureLoading").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500, easing = LinearEasing)
        ),
        label = "AnimateFloatFaceCaptureLoading"
    )

    // The rotate step comes before border in the chain, so the gradient border spins with the
    // indicator. The indicator's own arc uses the theme background color.
    CircularProgressIndicator(
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.capture_image_status))
            .rotate(rotation)
            .border(
                dimensionResource(R.dimen.loading_stroke_width),
                Brush.sweepGradient(loadingColorsList),
                CircleShape
            ),
        color = MaterialTheme.colors.background
    )
}
