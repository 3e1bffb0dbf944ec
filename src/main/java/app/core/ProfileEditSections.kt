/*
 * Composable column of three full-width rows on the theme background, one per edit page, each a
 * clickable title followed by a divider.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cab.snapp.driver.profile.units.edit.dehkhoda.ProfileEditTexts

/** The profile-edit screen's three pages: personal info, vehicle info and documents. */
@Composable
fun ProfileEditSections(
    onPersonalInfoClick: () -> Unit,
    onVehicleInfoClick: () -> Unit,
    onDocumentInfoClick: () -> Unit,
) {
    // The cast requires LocalDehkhodaTexts to hold ProfileEditTexts at this point; any other texts
    // object throws ClassCastException during composition.
    val texts = LocalDehkhodaTexts.current as ProfileEditTexts
    Column(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        // Each title is paired with its callback so the order and the handlers stay together:
        // personal info, then vehicle, then documents. Because clickable comes before padding, the
        // whole padded row reacts to a tap, not just the text.
        listOf(
            texts.editUserInformationEditPersonalInfo to onPersonalInfoClick,
            texts.editUserInformationEditVehicleInfo to onVehicleInfoClick,
            texts.editUserInformationEditDocumentInfo to onDocumentInfoClick,
        ).forEach { (title, onClick) ->
            Text(
                text = title,
                style = MaterialTheme.typography.h6,
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
            )
            Divider(color = AppTheme.extraColors.gray03)
        }
    }
}
