/*
 * Lays out a card in Compose: a title, then one row per label-value pair, where each value is
 * either text or a remote image. The optional row is put ahead of the information rows, and the
 * copy flag decides whether text values are wrapped for selection.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A titled card of label-value rows, as the profile shows the driver's and the car's details. */
object InformationCard {
    /**
     * Draws [title], then [option] (if any) and each row of [information]; with [isCopyable] the
     * text values can be selected and copied.
     */
    @Composable
    fun InformationView(
        title: String,
        information: List<Pair<String, InfoValues>>,
        option: Pair<String, InfoValues>? = null,
        isCopyable: Boolean = false,
    ) {
        // Full width with 16dp side padding; spacedBy puts 12dp between the title and each row.
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(text = title, style = MaterialTheme.typography.h6)
            (listOfNotNull(option) + information).forEach { row ->
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The label takes weight 1f, so it fills the space the value leaves and pushes
                    // the value to the row's end.
                    Text(text = row.first, style = MaterialTheme.typography.body2, color = AppTheme.extraColors.gray06, modifier = Modifier.weight(1f))
                    when (val value = row.second) {
                        is InfoValues.TextValue -> if (isCopyable) {
                            // Only text values become selectable; a null text shows as empty.
                            SelectionContainer { Text(text = value.text.orEmpty(), style = MaterialTheme.typography.body1) }
                        } else {
                            Text(text = value.text.orEmpty(), style = MaterialTheme.typography.body1)
                        }
                        is InfoValues.ImageValue -> RemoteImage(value.url, Modifier.width(120.dp).height(32.dp))
                    }
                }
            }
        }
    }
}
