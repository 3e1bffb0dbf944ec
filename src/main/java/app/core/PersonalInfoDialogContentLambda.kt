/*
 * Wraps PersonalInfoDialogContent in fixed top and bottom padding from dimension resources,
 * passing the fields, the current item and the selection callback through unchanged, the callback
 * as onItemSelected.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.padding
import cab.snapp.driver.common.R

@Composable
fun PersonalInfoDialogContentLambda(
    infoFields: List<DialogItem>,
    info: DialogItem,
    onInfoSelected: (DialogItem) -> Unit,
) = PersonalInfoDialogContent(
    modifier = Modifier.padding(
        top = dimensionResource(id = R.dimen.padding_xsmall),
        bottom = dimensionResource(id = R.dimen.margin_medium)
    ),
    infoFields = infoFields,
    info = info,
    onItemSelected = onInfoSelected
)
