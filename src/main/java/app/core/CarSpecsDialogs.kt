package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import cab.snapp.driver.profile.units.carspecs.ui.component.TypeFormPairValue

/**
 * A picker of [list] titled [searchTitle], shown while [isEnable]. With [searchEnabled] a search
 * field above the list reports each query through [onFormPairValuesSelected].
 */
@Composable
fun FormPairValuesDialog(
    list: List<DialogItem>?,
    isEnable: Boolean,
    searchTitle: String,
    onItemSelected: (DialogItem) -> Unit,
    searchEnabled: Boolean = true,
    onDismiss: () -> Unit,
    onFormPairValuesSelected: (String, List<DialogItem>?, TypeFormPairValue) -> Unit = { _, _, _ -> },
    typeFormPairValue: TypeFormPairValue? = null,
) {
    if (!isEnable) return
    Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().background(MaterialTheme.colors.background, RoundedCornerShape(12.dp)).padding(16.dp)) {
            Text(text = searchTitle, style = MaterialTheme.typography.h6)
            if (searchEnabled) {
                var query by remember { mutableStateOf("") }
                OutlinedTextField(
                    value = query,
                    onValueChange = {
                        query = it
                        typeFormPairValue?.let { type -> onFormPairValuesSelected(it, list, type) }
                    },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    singleLine = true,
                    placeholder = { Text(text = editCarSpecsTexts.search) },
                )
            }
            LazyColumn(Modifier.heightIn(max = 360.dp)) {
                items(list.orEmpty()) { item ->
                    Text(
                        text = item.value,
                        modifier = Modifier.fillMaxWidth().clickable { onItemSelected(item) }.padding(vertical = 12.dp),
                    )
                }
            }
        }
    }
}

/** The plate types (normal, old and new free zone), shown while [isEnable]. */
@Composable
fun PlateTypeDialogView(isEnable: Boolean, onSelect: (DialogItem) -> Unit, onDismiss: () -> Unit) {
    FormPairValuesDialog(
        list = PlateItemCatalog.plateTypeItems,
        isEnable = isEnable,
        searchTitle = editCarSpecsTexts.plateType,
        onItemSelected = onSelect,
        searchEnabled = false,
        onDismiss = onDismiss,
    )
}

/** The plate letters, shown while [isEnable]. */
@Composable
fun CharacterDialogView(isEnable: Boolean, list: List<DialogItem>, onSelect: (DialogItem) -> Unit, onDismiss: () -> Unit) {
    FormPairValuesDialog(
        list = list,
        isEnable = isEnable,
        searchTitle = editCarSpecsTexts.platePartCharacterHint,
        onItemSelected = onSelect,
        searchEnabled = false,
        onDismiss = onDismiss,
    )
}
