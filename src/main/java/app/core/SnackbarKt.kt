/*
 * Two composables turn snackbar parameters into a CustomSnackbarVisuals and hand it to the
 * provider read from localProviderSnackbarImp, then call onShown. SnackbarInApp rejects an
 * Indefinite duration and does nothing while show is false. SnackbarInUnit accepts any duration
 * and passes a remembered coroutine scope and the provider's status-bar colour. It uses the
 * provider's arrangement when none is given. For an Indefinite SnackbarInUnit, setting show to
 * false tells the provider to dismiss it. A private preview drives SnackbarInApp from a button.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.galdeto.compose_uikit.components.snackbar.VionaSnackbarDuration

@Composable
fun SnackbarInApp(
    modifierTransform:@Composable (Modifier) -> Modifier = { it },
    message: String,
    duration: VionaSnackbarDuration = VionaSnackbarDuration.Short,
    actionLabel: String? = null,
    withDismissAction: Boolean = false,
    style: SnackbarInAppType = SnackbarInAppType.SnackbarStyleSpec,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    cornerRadius: Dp = 0.dp,
    onAction: () -> Unit = {},
    show: Boolean,
    onShown: () -> Unit,
    animate: Boolean = true,
    contentDescriptionIcon: String? = null
) {
    // The check runs before the show test, so an Indefinite duration throws even when nothing
    // would be shown.
    if (duration == VionaSnackbarDuration.Indefinite)
        throw IllegalArgumentException("You cannot set Indefinite duration for SnackBarInApp and you must use SnackbarInUnit")
    if (!show) return
    val snackbarProvider = localProviderSnackbarImp.current
    val modifier = modifierTransform(snackbarProvider.defaultSnackBartModifier)
    // This val shadows the parameter, so from here on duration is the value returned by
    // SnackbarDurationMapper rather than the VionaSnackbarDuration that was passed in.
    val duration = SnackbarDurationMapper.mapToMaterialDuration(duration)
    snackbarProvider.showSnackbarInApp(
        CustomSnackbarVisuals(
            message = message,
            duration = duration,
            actionLabel = actionLabel,
            withDismissAction = withDismissAction,
            snackBarArrangement = verticalArrangement,
            modifier = modifier,
            snackbarStyle = style,
            cornerRadius = cornerRadius,
            onAction = onAction,
            iconContentDescription = contentDescriptionIcon
        ), animate = animate
    )
    // onShown is called in the same composition right after the request is handed to the provider;
    // while show stays true, each recomposition posts the snackbar again.
    onShown()
}

@Composable
fun SnackbarInUnit(
    modifierTransform:@Composable (Modifier) -> Modifier = { it },
    message: String,
    duration: VionaSnackbarDuration = VionaSnackbarDuration.Short,
    actionLabel: String? = null,
    withDismissAction: Boolean = false,
    style: SnackbarInAppType = SnackbarInAppType.SnackbarStyleSpec,
    verticalArrangement: Arrangement.Vertical? = null,
    cornerRadius: Dp = 0.dp,
    onAction: () -> Unit = {},
    show: Boolean,
    onShown: () -> Unit,
    animate: Boolean = true,
    contentDescriptionIcon: String? = null
) {
    // The scope is remembered on every composition, including ones where show is false, and is
    // only used when handing the snackbar to the provider.
    val coroutineScope = rememberCoroutineScope()
    val snackbarProvider = localProviderSnackbarImp.current
    if (!show) {
        // Only an Indefinite snackbar is dismissed when show turns false; Short and Long ones are
        // not touched here.
        if (duration == VionaSnackbarDuration.Indefinite)
            snackbarProvider.dismissSnackBar()
        return
    }
    val modifier = modifierTransform(snackbarProvider.defaultSnackBartModifier)
    val duration = SnackbarDurationMapper.mapToMaterialDuration(duration)
    // A null argument falls back to the provider's arrangement, e.g. null gives
    // snackbarProvider.snackBarArrangement, while Arrangement.Bottom is used as given.
    val snackbarPosition = verticalArrangement ?: snackbarProvider.snackBarArrangement
    snackbarProvider.showSnackbarInUnit(
        CustomSnackbarVisuals(
            message = message,
            duration = duration,
            actionLabel = actionLabel,
            withDismissAction = withDismissAction,
            snackBarArrangement = snackbarPosition,
            modifier = modifier,
            snackbarStyle = style,
            cornerRadius = cornerRadius,
            onAction = onAction,
            iconContentDescription = contentDescriptionIcon,
            overrideStatusBarColor = snackbarProvider.overrideStatusBarColor
        ), animate = animate, coroutineScope = coroutineScope
    )
    onShown()
}

@Composable
private fun SnackbarPreview() {
    // The button sets show but nothing clears it, so after the first click SnackbarInApp is
    // composed with show true on every recomposition.
    var show by remember { mutableStateOf(false) }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Button(onClick = { show = true }) {
            Text(text = "Show snackbar")
        }
        if (show) {
            SnackbarInApp(
                message = "This is a snackbar message",
                actionLabel = "Retry",
                onAction = {},
                show = show,
                onShown = {}
            )
        }
    }
}
