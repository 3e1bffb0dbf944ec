/*
 * Hosts the facial biometrics flow in a full-screen dialog. View opens a Dialog whose only content
 * is a navigation Container registered under FACIAL_BIOMETRICS_CONTAINER, so child screens pushed
 * into that container appear inside it, sliding in from the bottom. Dismissal by back goes through
 * hide to the presenter handler rather than closing anything directly.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import cab.snapp.arch2.android.navigation.compose.AnimateType

class FacialBiometricsScreen(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<FacialBiometricsUiArgs, FacialBiometricsUiState>
) : FacialBiometricsContract.View, ComposeViewConstructor {

    @Composable
    override fun View() {
        // Clicks outside are ignored, so only back dismisses; the platform default width is turned
        // off so the dialog can span the screen.
        Dialog(
            onDismissRequest = ::hide,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = true
            )
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Child screens are routed here by this name; fillMaxSize with the theme
                // background covers the whole dialog window.
                Container(
                    navigatorContainer = navigatorContainer,
                    name = FACIAL_BIOMETRICS_CONTAINER,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colors.background),
                    animateType = AnimateType.SlideInFromBottom,
                    contentAlignment = Alignment.Center,
                )
            }
        }
    }

    /**
     * The screen builds its own compose view, so it returns itself.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    override fun onAttach() {}

    override fun onDetach() {}

    /** The dialog was dismissed (by back): the unit handles it as its back. */
    private fun hide() = presenterHandler.handleEvent(UiState3.Empty.INSTANCE)

    companion object {
        const val FACIAL_BIOMETRICS_CONTAINER = "FACIAL_BIOMETRICS_CONTAINER"
    }
}
