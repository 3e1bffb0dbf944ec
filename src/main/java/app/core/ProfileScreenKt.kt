/*
 * Renders a profile screen entirely from the ProfileUiState and lambdas passed in: an error
 * snackbar, a scrollable header and body, and a footer with an update button. The screen holds no
 * state of its own beyond scroll position, and every user action goes back to the caller through a
 * callback. The snackbar is composed whenever errorMessage is non-null, so clearing that message
 * after shownErrorMessage fires is left to the caller.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.common.R

@Composable
internal fun ProfileScreen(
    uiState: ProfileUiState,
    onBackClick: () -> Unit,
    onEditClick: () -> Unit,
    shownErrorMessage: () -> Unit,
    onUpdateProfileClick: () -> Unit,
) {
    BalyTheme {
        // When errorMessage is null this adds nothing to the composition.
        ErrorMessage(
            errorMessage = uiState.errorMessage,
            shownErrorMessage = shownErrorMessage
        )
        Column(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this column all the height left after the footer is measured, so
            // the footer stays at the bottom while only the header and body scroll.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .background(MaterialTheme.colors.primaryVariant),
                verticalArrangement = Arrangement.Top
            ) {
                // Any null link in this chain yields null, so both names fall back to empty
                // strings and the photo to null.
                val profile = uiState.profileEntity?.profile?.personalInfo
                val firstName = profile?.firstName.orEmpty()
                val lastName = profile?.lastName.orEmpty()
                // The space is always inserted, so a missing last name leaves a trailing space,
                // for example "A" and "" give "A ", and two missing names give a single space.
                val displayName = "$firstName $lastName".convertToArabicNumber()
                HeaderProfileView(
                    onBackClick = onBackClick,
                    onEditClick = onEditClick,
                    photo = profile?.photoUrl,
                    nameDriver = displayName
                )
                BodyView(uiState = uiState)
            }
            ProfileFooter(
                modifier = Modifier.fillMaxWidth()
                    .wrapContentHeight()
                    .padding(dimensionResource(R.dimen.padding_standard)),
                onUpdateProfileClick = onUpdateProfileClick,
            )
        }
    }
}

@Composable
fun ProfileFooter(
    modifier: Modifier = Modifier,
    onUpdateProfileClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
    ) {
        // The button takes the full width and the height given by the button_height dimension.
        val linkBlockModifier = Modifier.fillMaxWidth()
            .height(dimensionResource(id = R.dimen.button_height))
        Divider(
            color = AppTheme.extraColors.gray03,
            modifier = Modifier.fillMaxWidth().height(dimensionResource(id = R.dimen.divider_width))
        )
        // The small margin separates the divider line from the button below it.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_small)))
        VionaButton(
            modifier = linkBlockModifier,
            colors = AppTheme.components.button.primary(),
            onClick = onUpdateProfileClick
        ) {
            Text(text = profileTexts.updateProfile)
        }
    }
}

@Composable
private fun ErrorMessage(
    errorMessage: String?,
    shownErrorMessage: () -> Unit
) {
    // Null means there is no error to show. An empty string means there is an error without text,
    // so the generic profileTexts.error is shown instead.
    errorMessage?.let {
        if (it.isEmpty())
            ErrorSnackbar(
                onDismiss = shownErrorMessage,
                message = profileTexts.error
            )
        else
            ErrorSnackbar(
                onDismiss = shownErrorMessage,
                message = errorMessage
            )
    }
}

@Composable
private fun ErrorSnackbar(
    onDismiss: () -> Unit,
    message: String,
) {
    // Keep the same dismiss reference across recompositions while the callback is unchanged
    val dismiss = remember(onDismiss) { onDismiss::invoke }
    // show is fixed to true, so the snackbar is visible exactly while this composable is in the
    // composition. onShown hands dismiss to SnackbarInApp, which reports the message back as
    // shown.
    SnackbarInApp(
        message = message,
        style = SnackbarInAppType.Error,
        show = true,
        onShown = dismiss
    )
}
