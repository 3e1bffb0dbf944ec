/*
 * Shows a full-screen notice of a technical problem that the user can only leave through its
 * single confirm button. The dialog cannot be cancelled, shows no close icon and ignores clicks
 * outside. Its body is a centered column with an image, a title and a description. Vertical
 * spacers sit between these parts, and the title is larger and darker than the description.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cab.snapp.driver.common.R.dimen
import cab.snapp.facialbiometrics.R.drawable
import cab.snapp.facialbiometrics.R.string

/**
 * confirmClick is the only exit, so the caller must hide this screen or navigate away inside it.
 */
@Composable
fun TechProblemScreen(confirmClick: () -> Unit) {
    ModalDialog(
        modifier = Modifier.fillMaxSize(),
        isCancelable = false,
        showCloseIcon = false,
        confirmButtonText = stringResource(id = string.confirm),
        onConfirm = confirmClick,
        dismissOnClickOutside = false,
        isFullScreen = true,
    ) {
        TechProblemBody()
    }
}

@Composable
fun TechProblemBody() {
    // Arrangement.Center with a fillMaxSize modifier centers the whole group vertically on the
    // screen. The standard margin is applied after the background, so it pads the content, not the
    // colored area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(dimensionResource(id = dimen.margin_standard)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(drawable.ic_tech_problem), contentDescription = null)
        // The gap under the image is the large margin, while the gap between title and description
        // is the standard one.
        SpacerHeight(height = dimensionResource(id = dimen.margin_large))
        TechProblemTitle()
        SpacerHeight(height = dimensionResource(id = dimen.margin_standard))
        TechProblemDescription()
    }
}


/**
 * The font size comes from a dimension resource, converted by getTextSp into the sp value that
 * Text expects.
 */
@Composable
fun TechProblemDescription() {
    Text(
        text = stringResource(id = string.tech_problem_description),
        color = AppTheme.extraColors.gray07,
        fontSize = getTextSp(fontSize = dimensionResource(id = dimen.font_size_large)),
        textAlign = TextAlign.Center,
    )
}

@Composable
fun TechProblemTitle() {
    Text(
        text = stringResource(id = string.tech_problem_title),
        color = AppTheme.extraColors.gray08,
        fontSize = getTextSp(fontSize = dimensionResource(id = dimen.font_size_extra_large)),
        textAlign = TextAlign.Center,
    )
}
