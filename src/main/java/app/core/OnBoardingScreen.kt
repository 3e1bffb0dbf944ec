/*
 * Draws one onboarding page from an OnBoardingInfo: an image, a title, a scrollable description,
 * an optional "do not show again" checkbox, a divider and an action button. OnBoardingBody stacks
 * these pieces top to bottom in a centered column. DescriptionColumn takes whatever height is
 * left, so a long description scrolls while the button stays on screen. The checkbox keeps its own
 * state and reports each change through isConfirmationDialogHidden, and onBoardingInfo.verify is
 * handed to the button as its click handler.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import cab.snapp.facialbiometrics.R
import cab.snapp.driver.common.R as CommonR

@Composable
fun OnBoardingBody(
    onBoardingInfo: OnBoardingInfo,
    isConfirmationDialogHidden: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        val image = onBoardingInfo.drawable
        // With a null contentDescription, accessibility services treat the image as decoration.
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier
                .width(dimensionResource(R.dimen.image_onboarding_width))
                .height(dimensionResource(R.dimen.image_onboarding_height))
                .fillMaxWidth(),
        )
        SpacerHeight(dimensionResource(CommonR.dimen.margin_standard))
        Text(
            text = onBoardingInfo.title,
            color = AppTheme.extraColors.gray08,
            style = MaterialTheme.typography.h4
        )
        SpacerHeight(dimensionResource(CommonR.dimen.margin_large))
        DescriptionColumn(onBoardingInfo = onBoardingInfo)
       // The checkbox appears only when showCheckBox is true; otherwise this screen never calls
       // isConfirmationDialogHidden.
       if (onBoardingInfo.showCheckBox)
           CheckboxRow(isConfirmationDialogHidden)
        VionaDivider()
        FaceButton(title = onBoardingInfo.titleButton, onClick =  onBoardingInfo.verify)
    }

}

@Composable
fun CheckboxRow(
    isConfirmationDialogHidden: (Boolean) -> Unit
) {
    // The value is kept across recompositions but starts as false each time the row enters
    // composition, so an earlier choice is not shown here.
    var checked by remember {
        mutableStateOf(false)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The weight makes the label fill the width the checkbox leaves, which pushes the checkbox
        // to the end of the row.
        Text(
            text = onBoardingText.doNotShowMeAnymore,
            modifier = Modifier.weight(1f),
            color = AppTheme.extraColors.gray08,
            fontSize = TextSizeHelper.getTextSp(dimensionResource(CommonR.dimen.default_text_size)),
            fontWeight = FontWeight.Bold
        )
        // The local state is set before the new value is reported; without that assignment the box
        // would not redraw as checked.
        Checkbox(
            checked = checked,
            onCheckedChange = {
                checked = it
                isConfirmationDialogHidden(it)
            },
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colors.primary
            )
        )
    }
}

/**
 * The ColumnScope receiver is needed so that weight can be used, so this must be called inside a
 * Column.
 */
@Composable
fun ColumnScope.DescriptionColumn(onBoardingInfo: OnBoardingInfo) {
    // weight(1f) gives this column the height left after the image, title, spacers, checkbox,
    // divider and button, and verticalScroll lets longer text scroll inside that space.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .weight(1f),
        verticalArrangement = Arrangement.Top) {
        Text(text = onBoardingInfo.descriptionTitle, color = AppTheme.extraColors.gray07)
        BulletList(content = onBoardingInfo.description)
    }
}
