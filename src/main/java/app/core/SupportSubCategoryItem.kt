/*
 * Draws one clickable subcategory row. The title fills the remaining width, and a red dot follows
 * it when isNew is true. An optional divider goes below the row, outside its click area.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory

/** A subcategory row; a click opens it. A new subcategory is marked. */
@Composable
fun SupportSubCategory(subcategory: SupportSubcategory, onSubcategoryClick: (SupportSubcategory) -> Unit, showDivider: Boolean) {
    Row(modifier = Modifier.fillMaxWidth().clickable { onSubcategoryClick(subcategory) }.padding(16.dp)) {
        Text(text = subcategory.title.orEmpty(), modifier = Modifier.weight(1f), color = AppTheme.extraColors.inverse)
        // isNew is nullable, and null counts as not new.
        if (subcategory.isNew == true) Text(text = "•", color = AppTheme.extraColors.red)
    }
    if (showDivider) Divider(color = AppTheme.extraColors.gray02)
}
