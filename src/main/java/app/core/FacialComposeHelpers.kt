package app.core

import android.view.SurfaceView
import androidx.annotation.DimenRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import app.galdeto.faceid.data.dataSource.model.local.faceTrackModel.FeedbackFace
import cab.snapp.facialbiometrics.R
import cab.snapp.facialbiometrics.units.liveness.dehkhoda.LivenessText
import cab.snapp.facialbiometrics.units.onBraoding.dehkhoda.OnBoardingText
import cab.snapp.facialbiometrics.units.snapShot.dehkhoda.SnapShotText

/** The selfie step's texts, from its TextContainer. */
val snapShotText: SnapShotText
    @Composable
    @ReadOnlyComposable
    get() = LocalDehkhodaTexts.current as SnapShotText

/** The live scan's texts, from its TextContainer. */
@Composable
@ReadOnlyComposable
fun getLivenessText(): LivenessText = LocalDehkhodaTexts.current as LivenessText

/** The on-boarding page's texts, from its TextContainer. */
@Composable
@ReadOnlyComposable
fun getOnBoardingText(): OnBoardingText = onBoardingText

/** The selfie camera's colours. */
object CameraColors {
    val previewRectangleCamera = Color(0xFFF4F5F7)
    val shadow = Color(0x33000000)
    val loadingColorOne = Color(0xFF0B7A3B)
    val loadingColorTwo = Color(0xFF1E8E4E)
    val loadingColorThree = Color(0xFF35A262)
    val loadingColorFour = Color(0xFF52B677)
    val loadingColorFive = Color(0xFF74C98F)
    val loadingColorSix = Color(0xFF9ADCAA)
    val loadingColorSeven = Color(0xFFC4EEC9)
}

/** The live scan's colours. */
object LivenessColors {
    val previewRectangleCamera = Color(0xFFF4F5F7)
}

/** A shadow of [color] drawn [offsetY] above the element, [blurRadius] high. */
fun Modifier.customShadow(color: Color, offsetY: Dp, blurRadius: Dp): Modifier = drawBehind {
    val height = blurRadius.toPx()
    drawRect(color, topLeft = Offset(0f, offsetY.toPx() - height), size = size.copy(height = height))
}

/** Padding of the dimension [id] on every side. */
fun Modifier.margin(@DimenRes id: Int): Modifier = composed { padding(dimensionResource(id)) }

/** A line of HTML text drawn in [style]; its markup is rendered as plain text. */
@Composable
fun LinkifyText(htmlText: String, linkColor: Color, style: TextStyle) {
    Text(text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim(), style = style)
}

/** What the scan tells the driver for the analyzer's [feedbackFace]. */
@Composable
fun mapFeedbackToMessage(feedbackFace: FeedbackFace?): String = stringResource(
    when (feedbackFace) {
        FeedbackFace.LOOK_AT_CAMERA, FeedbackFace.FACE_NOT_CENTERED -> R.string.look_at_camera
        FeedbackFace.MOVE_CLOSER, FeedbackFace.CONTINUE_TO_MOVE_CLOSER -> R.string.move_in_closer
        FeedbackFace.MOVE_BACK -> R.string.move_farther_away
        FeedbackFace.REDUCE_MOVEMENT -> R.string.feedback_reduce_movement
        FeedbackFace.SMILE -> R.string.read_set_smile
        FeedbackFace.ATTENTION_NOT_NEEDED -> R.string.feedback_attention_not_needed
        FeedbackFace.NONE, null -> R.string.hold_still
    }
)

/**
 * The scan's camera preview: its SurfaceView is made at once (and handed to [showLiveness], which
 * starts the scan on it) and shows once [showCamera].
 */
@Composable
fun LivenessCameraComponent(showCamera: Boolean, showLiveness: (SurfaceView) -> Unit) {
    AndroidView(
        factory = { context -> SurfaceView(context).also(showLiveness) },
        modifier = Modifier
            .padding(dimensionResource(cab.snapp.driver.common.R.dimen.margin_standard))
            .size(dimensionResource(R.dimen.circle_preview))
            .alpha(if (showCamera) 1f else 0f),
    )
}

/**
 * The selfie step's camera area: the preview in a circle (its view is made at once and handed to
 * [readySurfaceView]; it shows once [showCamera]) and the way to the photo guide.
 */
@Composable
fun FaceSnapShotBody(
    modifier: Modifier = Modifier,
    showCamera: Boolean,
    moreInfoClick: () -> Unit,
    readySurfaceView: (AspectRatioSurfaceView) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            AndroidView(
                factory = { context -> AspectRatioSurfaceView(context).also(readySurfaceView) },
                modifier = Modifier
                    .size(dimensionResource(R.dimen.circle_preview))
                    .alpha(if (showCamera) 1f else 0f),
            )
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.circle_preview))
                    .border(dimensionResource(R.dimen.loading_stroke_width), MaterialTheme.colors.primary, CircleShape),
            )
        }
        Text(
            text = snapShotText.howToTakeAClearSelfie,
            color = MaterialTheme.colors.primary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = moreInfoClick)
                .background(Color.Transparent)
                .padding(dimensionResource(cab.snapp.driver.common.R.dimen.margin_standard)),
        )
    }
}
