/*
 * Shows a modal dialog that the user cannot cancel, reporting the result of a face analysis as a
 * loading indicator, a success icon or nothing, followed by a centered line of text. On SUCCESSFUL
 * the dialog calls onDismiss by itself after three seconds; for any other result the caller
 * decides when to close it. AnalyzedResultContent picks the text: face feedback when showFeedback
 * is set and the result is not successful, a verified message on success, and empty text
 * otherwise.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import app.galdeto.faceid.data.dataSource.model.local.faceTrackModel.FeedbackFace

import cab.snapp.driver.common.R as SharedR
import cab.snapp.facialbiometrics.R
import cab.snapp.facialbiometrics.units.liveness.contract.AnalyzedResult

import kotlinx.coroutines.delay

@Composable
fun FinishingAnalyzedDialog(
    showFeedback: Boolean,
    face: FeedbackFace?,
    analyzedResult: AnalyzedResult,
    onDismiss: () -> Unit,
) {
    // The effect is keyed on analyzedResult, so it restarts whenever the result changes. If the
    // result leaves SUCCESSFUL within 3000 ms, the delay is cancelled and onDismiss is never
    // called.
    LaunchedEffect(analyzedResult) {
        if (analyzedResult == AnalyzedResult.SUCCESSFUL) {
            delay(3000L)
            onDismiss()
        }
    }

    ModalDialog(
        modifier = Modifier,
        isCancelable = false,
    ) {
        AnalyzedResultContent(showFeedback, face, analyzedResult)
    }
}

@Composable
fun AnalyzedResultContent(
    showFeedback: Boolean,
    face: FeedbackFace?,
    analyzedResult: AnalyzedResult,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.finishing_analyzed_dialog))
            .padding(vertical = dimensionResource(id = SharedR.dimen.margin_standard)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Example: showFeedback true with LOADING yields mapFeedbackToMessage(face), even when
        // face is null. showFeedback false with NONE yields "".
        val description = if (showFeedback && analyzedResult != AnalyzedResult.SUCCESSFUL) {
            mapFeedbackToMessage(face)
        } else if (analyzedResult == AnalyzedResult.SUCCESSFUL) {
            getLivenessText().yourPhotoHasBeenSuccessfullyVerified
        } else {
            ""
        }
        when (analyzedResult) {
            AnalyzedResult.LOADING -> {
                FaceCaptureLoading()
            }

            AnalyzedResult.SUCCESSFUL -> {
                Image(
                    painter = painterResource(id = cab.snapp.facialbiometrics.R.drawable.ic_success_fill),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(id = cab.snapp.facialbiometrics.R.dimen.capture_image_status)),
                )
            }

            AnalyzedResult.NONE -> {}
        }
        // The spacer and text are drawn for every result, NONE included, so even an empty
        // description leaves a small gap.
        SpacerHeight(height = dimensionResource(id = SharedR.dimen.margin_small))
        Text(
            text = description,
            color = AppTheme.extraColors.gray07,
            textAlign = TextAlign.Center,
        )
    }
}
