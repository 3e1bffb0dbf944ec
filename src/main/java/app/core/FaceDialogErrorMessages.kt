package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cab.snapp.facialbiometrics.R

/**
 * @param modifier - modifier to apply to this layout node
 * @param description - dialog message description
 * @param onConfirmClick - a callback that is called when user tap on confirm button
 * @param withSkip - if true shows skip button if false show confirm button
 *
 */
@Composable
fun FaceDialogErrorMessages(
	modifier: Modifier = Modifier,
	onConfirmClick: () -> Unit,
	description: String,
	withSkip: Boolean = false,
) {
	// The confirm label is always the retry string. withSkip only sets hasCancel, and
	// onConfirmClick is passed straight through as the confirm action.
	ModalDialog(
		modifier = modifier,
		confirmButtonText = stringResource(id = R.string.face_retry),
		onConfirm = onConfirmClick,
		isCancelable = withSkip,
		content = {
			FaceCaptureError(description = description)
		}
	)
}

/**
 * [FaceDialogErrorMessages] - Composable that contains whole inner components
 *
 * @param description - dialog message description
 */
@Composable
fun FaceCaptureError(description: String) {
	Column(
		modifier = Modifier.fillMaxWidth(),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// A null contentDescription leaves this icon out of accessibility output, so the
		// description text below must carry the whole message.
		Image(
			painter = painterResource(id = R.drawable.ic_face_capture_error),
			contentDescription = null,
			modifier = Modifier.size(size = dimensionResource(id = R.dimen.capture_image_status)),
		)
		SpacerHeight(height = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_small))
		Text(
			text = description
		)
		// This trailing gap sits inside the column, so the column's measured height includes it
		// below the message.
		SpacerHeight(height = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_xlarge))
	}
}
