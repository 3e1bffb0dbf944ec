/*
 * Draws a logged-out screen in Compose as a card with rounded top corners, holding a heading, a
 * tappable mobile number field, a hint line under it and, when visible is true, a divider above a
 * sign-up link. The field never takes typed input: taps on it go to mobileNumberClick, and taps on
 * the link go to signupUrlClicks, so the caller decides what each one opens. LocaleButton is a
 * separate row that shows the current locale's title beside a language icon. The preview renders
 * the screen inside BalyTheme with empty callbacks.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.core.TextSizeHelper.getTextSp
import cab.snapp.driver.common.R

/**
 * Shows the title from currentLocale.titleRes in white beside a white language icon; the row has
 * no click handler of its own, so any tap handling must come in through modifier.
 */
@Composable
fun LocaleButton(
    modifier: Modifier = Modifier,
    currentLocale: BalyLocale
) {
    Row(
        modifier = modifier.padding(dimensionResource(cab.snapp.driver.common.R.dimen.padding_standard)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The explicit fontSize, computed by getTextSp from the headline_3_max_text_size
        // dimension, takes precedence over the size in the h3 style, while the rest of h3 still
        // applies.
        Text(
            text = stringResource(currentLocale.titleRes),
            modifier = Modifier.padding(horizontal = dimensionResource(cab.snapp.driver.common.R.dimen.padding_small)),
            color = Color.White,
            fontSize = getTextSp(dimensionResource(id = cab.snapp.driver.common.R.dimen.headline_3_max_text_size)),
            style = MaterialTheme.typography.h3
        )
        Icon(
            painter = painterResource(id = cab.snapp.driver.auth.R.drawable.ic_language),
            contentDescription = null, // نیازی برای توضیح محتوا نیست
            modifier = Modifier.size(dimensionResource(id = cab.snapp.driver.common.R.dimen.icon_size_medium)),
            tint = Color.White
        )
    }
}

/**
 * The caller supplies both callbacks and the visible flag, and every fixed text is read from
 * getLoggedOutTexts().
 */
@Composable
fun LoggedOutScreen(
    modifier: Modifier = Modifier,
    mobileNumberClick: () -> Unit,
    signupUrlClicks: () -> Unit,
    visible: Boolean
) {

    val activeState = remember { mutableStateOf("") }

    // Only the top corners are rounded and the bottom ones are 0.dp; the card's fill comes from
    // backgroundColor, which is drawn inside the card's shape.
    Card(
        modifier = modifier
            .semantics { }
            .wrapContentHeight()
            .background(Color.Transparent),
        shape = RoundedCornerShape(
            topStart = dimensionResource(id = cab.snapp.driver.common.R.dimen.dialog_base_corner_radius_large),
            topEnd = dimensionResource(id = cab.snapp.driver.common.R.dimen.dialog_base_corner_radius_large),
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        ),
        backgroundColor = MaterialTheme.colors.background
    ) {
        // The bottom padding uses margin_large, while the start, top and end sides use
        // margin_standard.
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.margin_standard),
                top = dimensionResource(id = R.dimen.margin_standard),
                end = dimensionResource(id = R.dimen.margin_standard),
                bottom = dimensionResource(id = R.dimen.margin_large)
            ),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = getLoggedOutTexts().signInToBaly,
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.margin_xsmall)),
                color = AppTheme.extraColors.gray08,
                letterSpacing = getTextSp(
                    dimensionResource(id = cab.snapp.driver.auth.R.dimen.letter_spacing)
                ),
                style = MaterialTheme.typography.h1,
                textAlign = TextAlign.Start
            )
            Spacer(Modifier.height(dimensionResource(id = cab.snapp.driver.auth.R.dimen.loggedout_spacer)))
            // The inner card has zero elevation and a gray01 fill, and only its top corners are
            // rounded, so the field sits on a flat gray panel with square bottom corners.
            Card(
                modifier = Modifier.background(Color.Transparent),
                shape = RoundedCornerShape(
                    topStart = dimensionResource(id = R.dimen.radius_xsmall),
                    topEnd = dimensionResource(id = R.dimen.radius_xsmall),
                    bottomStart = dimensionResource(id = R.dimen.zero_dp),
                    bottomEnd = dimensionResource(id = R.dimen.zero_dp)
                ),
                backgroundColor = AppTheme.extraColors.gray01,
                elevation = dimensionResource(id = R.dimen.zero_dp)
            ) {
                // The interaction source is remembered so the same instance is kept across
                // recompositions, and indication = null removes the visual press feedback. Because
                // clickable comes before padding in the chain, the padded area also counts as part
                // of the tap target. The testTag "mobileNumber" lets UI tests find this field.
                val modifierTextField =
                    remember { (MutableInteractionSource()) }.let { mutableInteractionSource ->
                        Modifier
                            .testTag("mobileNumber")
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = mutableInteractionSource,
                                indication = null,
                                onClick = { mobileNumberClick() }
                            )
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.padding_small),
                                vertical = dimensionResource(id = R.dimen.padding_standard)
                            )
                    }

                val brush = Brush.verticalGradient(
                    colors = listOf(MaterialTheme.colors.error)
                )

                // The field only opens the mobile number flow when clicked, so it stays disabled and empty
                BasicTextField(
                    value = "",
                    onValueChange = { activeState.value = it },
                    modifier = modifierTextField,
                    enabled = false,
                    singleLine = true,
                    maxLines = 1,
                    cursorBrush = brush,
                    decorationBox = { innerTextField -> innerTextField() }
                )
            }
            // Hint text shown under the field. The explicit fontSize from the text_size dimension
            // overrides the caption style's size, and TextAlign.Start follows the layout
            // direction.
            Text(
                text = getLoggedOutTexts().numberMustStartWith09,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        start = dimensionResource(id = R.dimen.padding_xsmall),
                        top = dimensionResource(id = R.dimen.padding_small)
                    ),
                color = AppTheme.extraColors.gray06,
                fontSize = getTextSp(
                    dimensionResource(id = cab.snapp.driver.auth.R.dimen.text_size)
                ),
                style = MaterialTheme.typography.caption,
                textAlign = TextAlign.Start
            )

            // This is the ColumnScope form of AnimatedVisibility, so by default it fades and
            // expands vertically when visible turns true, and fades and shrinks when it turns
            // false. While it is hidden, the divider and the link take up no space.
            AnimatedVisibility(visible = visible) {
                Column(
                    verticalArrangement = Arrangement.Top
                ) {
                    // The vertical margin_large padding comes first in the chain, so it adds space
                    // above and below the line; the height and the gray02 background then apply
                    // only to the line itself.
                    Divider(
                        modifier = Modifier
                            .padding(vertical = dimensionResource(id = R.dimen.margin_large))
                            .height(dimensionResource(id = cab.snapp.driver.auth.R.dimen.divider_height))
                            .fillMaxWidth()
                            .background(AppTheme.extraColors.gray02)
                    )
                    // This text is centered only inside this inner column. Unlike the field, its
                    // clickable keeps the default press indication, and each tap calls
                    // signupUrlClicks.
                    Text(
                        text = getLoggedOutTexts().doNotHaveAnAccount,
                        modifier = Modifier
                            .clickable { signupUrlClicks() }
                            .align(Alignment.CenterHorizontally),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.h4
                    )
                }
            }
        }
    }

}

/**
 * Because the preview uses the "ar" locale, it lays out right to left, so Start-aligned texts
 * appear on the right edge.
 */
@Preview(locale = "ar")
@Composable
fun LoggedOutScreenPreview() {
    BalyTheme {
        // Both callbacks do nothing, and visible is true so the divider and the sign-up link
        // appear in the preview.
        LoggedOutScreen(
            mobileNumberClick = {},
            signupUrlClicks = {},
            visible = true
        )
    }
}
