/*
 * Draws a centered column on the theme background: an image, a title, a description and a
 * full-width button that calls onOkayClick. Texts come from createPasskeyTextResource, the image
 * from this module's R, and margins from the common module's dimensions.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.galdeto.passkey.R
import cab.snapp.driver.common.R as CommonR

/** The page after a passkey was made: the news and a button that closes it ([onOkayClick]). */
@Composable
fun SuccessScreen(onOkayClick: () -> Unit) {
    val texts = createPasskeyTextResource
    // margin_standard padding on all sides bounds every child, including the full-width button.
    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background).padding(dimensionResource(CommonR.dimen.margin_standard)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(id = R.drawable.easy_login_success), contentDescription = null)
        Text(text = texts.easyLoginSuccessfullyActivated, style = MaterialTheme.typography.h3, textAlign = TextAlign.Center, color = MaterialTheme.colors.onBackground)
        // margin_medium vertical padding spaces the description from the title above and the
        // button below.
        Text(
            text = texts.easyLoginSuccessfullyDescription,
            modifier = Modifier.padding(vertical = dimensionResource(CommonR.dimen.margin_medium)),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.onBackground,
        )
        // fillMaxWidth stretches the button across the padded column despite the centered
        // alignment.
        VionaButton(modifier = Modifier.fillMaxWidth(), onClick = onOkayClick) {
            Text(text = texts.gotIt)
        }
    }
}
