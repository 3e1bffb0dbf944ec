/*
 * Draws the about-us screen purely from an AboutUsUiState. It shows a toolbar, a scrolling body
 * with either the loading bars or the about text, the terms row with the version, an optional
 * error dialog and, on top, the container the terms web view is routed into. User actions leave
 * only through the callbacks, which the presenter contract turns into events.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import cab.snapp.driver.R
import cab.snapp.driver.common.R as commonR

/** The about-us screen. */
object AboutUsComposables {
    /**
     * The about text (a shimmer until it came), the terms button and the app's version under a
     * toolbar; an error message shows in a dialog until dismissed. The terms web view opens over it.
     */
    @Composable
    fun AboutUsScreen(
        uiState: AboutUsUiState,
        resetShowMessage: () -> Unit,
        onBackClick: () -> Unit = {},
        onTermsClick: (String) -> Unit = {},
        navigatorContainer: NavigatorContainer? = null,
    ) {
        // The title is resolved here, in composable scope, because stringResource cannot be called
        // inside a click lambda; the terms row then hands it to onTermsClick.
        val termsTitle = stringResource(id = R.string.terms_and_conditions_title)
        Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
            Column(modifier = Modifier.fillMaxSize()) {
                TopAppBar(
                    title = { Text(text = stringResource(id = R.string.about_us)) },
                    navigationIcon = {
                        IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                    },
                    backgroundColor = MaterialTheme.colors.surface,
                )
                // weight(1f) gives the scrolling text the height the toolbar and terms row leave
                // over, so the terms row stays at the bottom however long the text is.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(dimensionResource(id = commonR.dimen.margin_standard)),
                ) {
                    if (uiState.showShimmer) {
                        AboutUsShimmerKt.AboutUsShimmer()
                    } else {
                        // When loading is over and no text came, the body stays empty.
                        uiState.showAboutUsContext?.let {
                            Text(text = it, style = MaterialTheme.typography.body1, color = AppTheme.extraColors.gray08)
                        }
                    }
                }
                AboutUsTerms(onAboutUsTermsClicks = { onTermsClick(termsTitle) }, versionName = uiState.versionName)
            }
            // Dismissing and confirming both call resetShowMessage; the dialog is drawn again on
            // every recomposition until the state's message is cleared.
            uiState.showErrorMessage?.let { message ->
                AlertDialog(
                    onDismissRequest = resetShowMessage,
                    text = { Text(text = message) },
                    confirmButton = { TextButton(onClick = resetShowMessage) { Text(text = stringResource(id = android.R.string.ok)) } },
                )
            }
            // Declared last in the Box so anything routed into this container is drawn over the
            // whole screen; with no container, nothing extra is drawn.
            navigatorContainer?.let {
                Container(navigatorContainer = it, name = TermsRouter.TERMS_CONTAINER, modifier = Modifier.fillMaxSize())
            }
        }
    }
}
