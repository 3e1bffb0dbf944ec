/*
 * Builds the Compose UI for submitting a support ticket: a toolbar, a subcategory section, a hint,
 * and a description input. Everything is driven by a SupportSubmitTicketUiState value, and user
 * input goes back to the caller through callbacks, so the screen keeps no state of its own. A
 * separate composable shows error, success and time-limit snackbars from the same state. A third
 * composable applies the status bar color once, through an injected provider.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import cab.snapp.driver.support.R
import javax.inject.Provider

/**
 * Stateless: the caller must feed the updated description back through uiState after
 * onDescriptionChange fires, or the text field will not change.
 */
@Composable
fun SupportSubmitTicketScreen(
    uiState: SupportSubmitTicketUiState,
    onBackPressed: () -> Unit,
    onSendButtonClick: () -> Unit,
    onDescriptionChange: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(AppTheme.extraColors.background),
        verticalArrangement = Arrangement.Top
    ) {
        // toolbar
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
                .heightIn(min = dimensionResource(id = R.dimen.margin_3xlarge))
                .padding(dimensionResource(id = R.dimen.margin_medium)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The ripple is unbounded, so the press feedback can spread past the icon's own
            // bounds. The interaction source is remembered so that it survives recomposition.
            Icon(
                painter = painterResource(id = cab.snapp.driver.common.R.drawable.ic_navigation_24dp),
                contentDescription = SupportSubmitTicketUIResourceHolder.supportSubmitTicketTextResource.closeButton,
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.padding_small))
                    .clickable(
                        indication = ripple(bounded = false),
                        interactionSource = remember {
                            MutableInteractionSource()
                        }
                    ) {
                        onBackPressed()
                    },
                tint = AppTheme.extraColors.gray08
            )
            // Shows the subcategory title when one is set. When supportSubcategory is null, it
            // falls back to the generic support text.
            Text(
                text = uiState.supportSubcategory?.title ?: SupportSubmitTicketUIResourceHolder.supportSubmitTicketTextResource.support,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.padding_standard),
                        top = dimensionResource(id = R.dimen.padding_xsmall),
                    )
                    .fillMaxWidth(),
                color = AppTheme.extraColors.inverse,
                fontSize = TextSizeHelper.getTextSp(dimensionResource(id = cab.snapp.driver.common.R.dimen.font_size_extra_large)),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.balyFontFamily,
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // weight(1f) lets this section take the height left over in the parent column, after
            // the divider and the description area are measured.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(AppTheme.extraColors.background)
                    .padding(dimensionResource(id = R.dimen.padding_medium)),
            ) {
                // Relation is drawn only when a subcategory exists, but the spacer below is drawn
                // either way.
                uiState.supportSubcategory?.let {
                    Relation(it)
                }

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_medium)))

                // The hint is drawn only when both the subcategory and its relation are non-null.
                // The relation value is converted with toInt before TicketHint receives it.
                uiState.supportSubcategory?.relation?.let { relation ->
                    TicketHint(relation.toInt())
                }
            }

            Divider(
                thickness = dimensionResource(id = cab.snapp.driver.common.R.dimen.divider_height),
                color = AppTheme.extraColors.gray02
            )

            TicketDescription(
                description = uiState.description,
                onDescriptionChange = onDescriptionChange,
                onSendButtonClick = onSendButtonClick
            )
        }
    }
}

/**
 * Each flag is checked separately, so several snackbars can be shown together. All of them share
 * the single onDismiss callback.
 */
@Composable
fun SubmitTicketSnackbars(uiState: SupportSubmitTicketUiState, onDismiss: () -> Unit) {
    // Error messages
    if (uiState.showError) {
        SnackbarInApp(
            text = SupportSubmitTicketUIResourceHolder.supportSubmitTicketTextResource.error,
            defaults = SnackbarInAppDefaults.Error,
            isDismissible = true,
            onDismiss = { onDismiss() }
        )
    }

    if (uiState.showRepeatedTicket) {
        SnackbarInApp(
            text = SupportSubmitTicketUIResourceHolder.supportSubmitTicketTextResource.supportRepeatedTicketOnSameRideAndSubcategory,
            defaults = SnackbarInAppDefaults.Error,
            isDismissible = true,
            onDismiss = { onDismiss() }
        )
    }

    if (uiState.sendTicketSuccessfully) {
        SnackbarInApp(
            text = SupportSubmitTicketUIResourceHolder.supportSubmitTicketTextResource.submitTicketSentSuccessfullyToast,
            defaults = SnackbarInAppDefaults.Success,
            isDismissible = true,
            onDismiss = { onDismiss() }
        )
    }

    // The TTL value is converted with toInt before it is put into the format string. If the value
    // is floating point, the fraction is dropped, so 12.7 becomes 12. The formatted text is then
    // passed through convertNumbersByLocale.
    uiState.ticketingTTLErrorTime?.let { ttlError ->
        SnackbarInApp(
            text = String.format(
                SupportSubmitTicketUIResourceHolder.supportSubmitTicketTextResource.supportRepeatedTicketTtlError,
                ttlError.toInt()
            ).convertNumbersByLocale(),
            defaults = SnackbarInAppDefaults.Error,
            isDismissible = true,
            onDismiss = { onDismiss() }
        )
    }
}

/**
 * The Provider is resolved inside the effect, so the applier is obtained only when the effect runs
 * rather than during composition.
 */
@Composable
fun SetStatusBarColor(statusBarPreferencesApplier: Provider<WindowPreferencesApplier>) {
    // The color is read during composition so the theme value is available. The effect below
    // captures this first value.
    val color = AppTheme.extraColors.gray02.toArgb()
    // Keyed on Unit, so the effect runs once when this composable enters composition. Later
    // recompositions with a different color do not apply it again.
    LaunchedEffect(key1 = Unit) {
        statusBarPreferencesApplier.get()
            ?.applyWindowPreferences(StatusBarStyle.StatusBarColor(color))
    }
}
