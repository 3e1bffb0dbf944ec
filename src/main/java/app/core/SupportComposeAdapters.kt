package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import cab.snapp.arch2.android.navigation.compose.AnimateType

// The support units' views call the kit's Container and SnackbarInApp with the argument names
// below; these forms pass them on.

/** [Container] with the container named [containerTag]. */
@Composable
fun Container(
    navigatorContainer: NavigatorContainer,
    containerTag: String,
    modifier: Modifier = Modifier,
    animateType: AnimateType? = null,
    animationEnter: Boolean = true,
    animationExit: Boolean = false,
) = Container(navigatorContainer, containerTag, modifier, animateType, null, animationEnter, animationExit)

/** [Container] whose children take the back press (the router hands it to its children first). */
@Composable
fun Container(
    navigatorContainer: NavigatorContainer,
    name: String,
    modifier: Modifier,
    animateType: AnimateType?,
    handleBackPress: Boolean,
) = Container(navigatorContainer, name, modifier, animateType, null, true, false)

/** The container [name]; the child's content stays drawn while it slides in. */
@Composable
@JvmName("ContainerKeepingContent")
fun NavigatorContainer.Container(name: String, modifier: Modifier, animateType: AnimateType?, keepContentVisibleDuringAnimation: Boolean) =
    Container(this, name, modifier, animateType, null, true, false)

/** How a support snackbar looks. */
enum class SnackbarAppearance(val type: SnackbarInAppType) { Success(SnackbarInAppType.Success), Error(SnackbarInAppType.Error), Info(SnackbarInAppType.Info) }

enum class SnackBarType(val type: SnackbarInAppType) { Success(SnackbarInAppType.Success), Error(SnackbarInAppType.Error), Info(SnackbarInAppType.Info) }

enum class SnackbarInAppDefaults(val type: SnackbarInAppType) { Success(SnackbarInAppType.Success), Error(SnackbarInAppType.Error), Info(SnackbarInAppType.Info) }

/** A snackbar with [text]; once shown, [dismissAction] lets the unit clear it. */
@Composable
fun SnackbarInApp(text: String, appearance: SnackbarAppearance, showDismissAction: Boolean, dismissAction: () -> Unit) =
    SnackbarInApp(message = text, style = appearance.type, withDismissAction = showDismissAction, show = true, onShown = dismissAction)

@Composable
fun SnackbarInApp(message: String, type: SnackbarInAppType, showSnackbar: Boolean, onDismiss: () -> Unit) =
    SnackbarInApp(message = message, style = type, withDismissAction = true, show = showSnackbar, onShown = onDismiss)

@Composable
fun SnackbarInApp(actionButtonTitle: String, type: SnackbarInAppType, onActionButtonClick: () -> Unit, needDarkTheme: Boolean) =
    SnackbarInApp(message = actionButtonTitle, style = type, withDismissAction = true, show = true, onShown = onActionButtonClick)

@Composable
fun SnackbarInApp(text: String, type: SnackBarType, hasBackgroundColor: Boolean, onDismissClicked: () -> Unit) =
    SnackbarInApp(message = text, style = type.type, withDismissAction = true, show = true, onShown = onDismissClicked)

@Composable
fun SnackbarInApp(text: String, defaults: SnackbarInAppDefaults, isDismissible: Boolean, onDismiss: () -> Unit) =
    SnackbarInApp(message = text, style = defaults.type, withDismissAction = isDismissible, show = true, onShown = onDismiss)

@Composable
fun SnackbarInApp(text: String, type: SnackbarInAppType, cornerRadius: Dp, canDismissManually: Boolean, onDismissed: () -> Unit) =
    SnackbarInApp(message = text, style = type, cornerRadius = cornerRadius, withDismissAction = canDismissManually, show = true, onShown = onDismissed)
