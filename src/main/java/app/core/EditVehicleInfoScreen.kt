/*
 * Composable screen that shows vehicle info under a collapsing toolbar inside a column filling the
 * whole screen. One remembered scaffold state is shared by the scaffold, the app bar and the
 * toolbar's shadow modifier, so collapse and shadow follow the same scroll. Back and
 * edit-car-specs taps go straight to the caller's callbacks, and the body is drawn from the given
 * UI state.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun EditVehicleInfoScreen(uiState: EditVehicleInfoUiState, onBackFunction: () -> Unit, onEditCarSpecsFunction: () -> Unit) {
    val scaffoldState = rememberCollapsingToolbarScaffoldState()


    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        CollapsingToolbarScaffold(
            modifier = Modifier,
            state = scaffoldState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            toolbarModifier = Modifier.collapsingToolbarShadow(scaffoldState),
            toolbar = {
                CollapsingAppbar(
                    title = getEditVehicleInfoTexts().editUserInformationEditVehicleInfo,
                    state = scaffoldState,
                    onBack = onBackFunction,
                )
            },
            body = {
                EditVehicleInfoBody(uiState = uiState, onEditCarSpecsFunction = onEditCarSpecsFunction)
            },
        )
    }
}
