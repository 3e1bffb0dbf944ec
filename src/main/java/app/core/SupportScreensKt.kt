/*
 * Compose helpers for support screens: an error snackbar, a stack of three full-size navigation
 * containers, a right-to-left HTML wrapper themed from the current colors, and a one-time status
 * bar color setup. The HTML builder relies on toRgbHexOrDefault to reorder theme color hex strings
 * for CSS, falling back to fixed colors when that fails.
 */
@file:JvmName("SupportScreensKt")

package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb

import cab.snapp.arch2.android.navigation.compose.AnimateType

import javax.inject.Provider

@Composable
fun ShowErrorSnackbar(
    state: SupportSubcategoryDetailUiState,
    onDismiss: () -> Unit,
) {
    // The fallback text is passed only while showSnackbar is false, since the snackbar shows only
    // for a non-empty showError.
    val message = state.showError
        ?: SubcategoryDetailTextResources.getSupportSubcategoryDetailTextResource().error
    SnackbarInApp(
        message = message,
        type = SnackbarInAppType.Error,
        showSnackbar = !state.showError.isNullOrEmpty(),
        onDismiss = onDismiss,
    )
}

@Composable
fun SupportTabContainers(navigatorContainer: NavigatorContainer) {
    // Box draws later children over earlier ones, so the submit-ticket container sits above both
    // history lists.
    Box(modifier = Modifier.fillMaxSize()) {
        navigatorContainer.Container(
            name = "SUPPORT_RIDE_HISTORY_LIST_CONTAINER",
            modifier = Modifier.fillMaxSize(),
            animateType = AnimateType.SlideInFromBottom,
            keepContentVisibleDuringAnimation = true,
        )
        navigatorContainer.Container(
            name = "SUPPORT_TRANSACTION_HISTORY_LIST_CONTAINER",
            modifier = Modifier.fillMaxSize(),
            animateType = AnimateType.SlideInFromBottom,
            keepContentVisibleDuringAnimation = true,
        )
        navigatorContainer.Container(
            name = "SUPPORT_SUBMIT_TICKET_CONTAINER",
            modifier = Modifier.fillMaxSize(),
            animateType = AnimateType.SlideInFromBottom,
            keepContentVisibleDuringAnimation = true,
        )
    }
}

@Composable
@ReadOnlyComposable
fun buildCustomizedHtml(htmlContent: String): String {
    val primary = MaterialTheme.colors.primary.toHex().toRgbHexOrDefault("#E7720Aff")
    val gray08 = AppTheme.extraColors.gray08.toHex().toRgbHexOrDefault("#242933ff")
    val gray08span = AppTheme.extraColors.gray08.toHex().toRgbHexOrDefault("#242933ff")
    // dir=rtl and text-align:right lay the page out right to left, and !important keeps gray08
    // over inline colors in the embedded HTML.
    return "<html dir=\"rtl\"><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/noto_sans_arabic_regular.ttf\")} " +
        "a{color:" + primary + "; text-decoration:none;}" +
        "body {font-family: MyFont;font-size: medium;text-align: right;color:" + gray08 + " !important;}" +
        "span { color:" + gray08span + " !important;}" +
        "</style></head><body>" +
        htmlContent +
        "</body></html>"
}

@Composable
fun applyStatusBarColor(windowPreferencesApplier: Provider<out WindowPreferencesApplier>) {
    val statusBarColor = AppTheme.extraColors.gray02.toArgb()
    // Keyed on Unit, so the color captured at first composition is applied once and not reapplied
    // if the theme changes.
    LaunchedEffect(Unit) {
        windowPreferencesApplier.get()?.applyWindowPreferences(
            status = StatusBarStyle.StatusBarColor(
                color = statusBarColor,
            ),
        )
    }
}

// Converts "#AARRGGBB" into the CSS form "#RRGGBBAA", falling back to the default on malformed input.
internal fun String.toRgbHexOrDefault(defaultColor: String): String {
    return try {
        // Example: "#AABBCCDD" gives rgb "BBCCDD" and alpha "AA", so the result is "#BBCCDDAA";
        // input shorter than nine characters throws in substring and returns the default.
        val rgb = substring(3, 9)
        val alpha = substring(1, 3)
        "#$rgb$alpha"
    } catch (_: Exception) {
        defaultColor
    }
}
