/*
 * Compose screen of the personal-info page. It shows a header row with a back arrow and a title,
 * then one full-width tappable row that reports through onConfirmClicked, followed by a divider.
 * All texts come from LocalDehkhodaTexts, which must hold an EditPersonalInfoTexts here.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cab.snapp.driver.profile.units.personalinfo.dehkhoda.EditPersonalInfoTexts

/** The personal-info page: its title with a back button, and the "edit phone number" row. */
@Composable
fun EditPersonalInfoScreen(onBackClicked: () -> Unit, onConfirmClicked: () -> Unit) {
    // The `as` cast throws if the composition local holds another text type or null, so this
    // screen must sit inside a provider of EditPersonalInfoTexts.
    val texts = LocalDehkhodaTexts.current as EditPersonalInfoTexts
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClicked) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            Text(text = texts.editUserInformationEditPersonalInfo, style = MaterialTheme.typography.h6)
        }
        // Modifier order matters here: clickable comes before padding, so the 16dp padding is part
        // of the tap target.
        Text(
            text = texts.editUserInformationEditPersonalInfoEditPhoneNumber,
            style = MaterialTheme.typography.body1,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onConfirmClicked).padding(16.dp),
        )
        Divider(color = AppTheme.extraColors.gray03)
    }
}
