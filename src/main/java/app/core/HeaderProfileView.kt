package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** The top of the profile: back and edit buttons, the driver's photo and name. */
@Composable
fun HeaderProfileView(
    onBackClick: () -> Unit,
    onEditClick: () -> Unit,
    photo: String?,
    nameDriver: String,
) {
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            Row(Modifier.weight(1f)) {}
            TextButton(onClick = onEditClick) { Text(text = profileTexts.edit) }
        }
        RemoteImage(photo, Modifier.size(72.dp).clip(CircleShape).background(AppTheme.extraColors.gray03))
        Text(text = nameDriver, style = MaterialTheme.typography.h6, modifier = Modifier.padding(top = 8.dp))
    }
}
