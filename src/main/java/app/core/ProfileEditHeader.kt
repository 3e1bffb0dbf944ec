/*
 * Composable that stacks a circular 64dp photo over the driver's full name, centred across the
 * screen's width.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** The top of the profile-edit screen: the driver's photo and name. */
@Composable
fun ProfileEditHeader(firstName: String?, lastName: String?, imageUrl: String?) {
    Column(Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        RemoteImage(imageUrl, Modifier.size(64.dp).clip(CircleShape).background(AppTheme.extraColors.gray03))
        // Null name parts are dropped before joining. A missing last name gives just the first
        // name with no trailing space, and two nulls give an empty text. Digits in the joined name
        // then go through convertToArabicNumber.
        Text(
            text = listOfNotNull(firstName, lastName).joinToString(" ").convertToArabicNumber(),
            style = MaterialTheme.typography.h6,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}
