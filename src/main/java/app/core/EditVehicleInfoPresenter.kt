/*
 * Draws the vehicle-info page from the ui state that presenterHandler holds, collected only while
 * the view's lifecycle is at least started. The back tap goes back to presenterHandler as
 * SealedChoice.ChoiceB and the edit-car-specs tap as SealedChoice.ChoiceA. The screen and a
 * navigator container share one full-size Box.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/** The vehicle-info page's view, with the car-specs form drawn over it. */
class EditVehicleInfoPresenter(
    override val navigatorContainer: NavigatorContainer,
    @JvmField val presenterHandler: PresenterHandler<EditVehicleInfoUiState, SealedChoice>,
) : EditVehicleInfoInteractor.EditVehicleInfoView, ComposeViewConstructor {
    override val composeViewConstructor: ComposeViewConstructor get() = this

    override fun onAttach() {}

    override fun onDetach() {}

    @Composable
    override fun View() {
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        BalyTheme {
            TextContainer(uiState.texts) {
                Box(Modifier.fillMaxSize()) {
                    EditVehicleInfoScreen(
                        uiState = uiState,
                        onBackFunction = { presenterHandler.handleEvent(SealedChoice.ChoiceB.INSTANCE) },
                        onEditCarSpecsFunction = { presenterHandler.handleEvent(SealedChoice.ChoiceA.INSTANCE) },
                    )
                    // This container is drawn after the screen in the same Box, so whatever
                    // navigatorContainer routes to CAR_SPECS_CONTAINER covers the page.
                    Container(navigatorContainer, CAR_SPECS_CONTAINER, Modifier.fillMaxSize())
                }
            }
        }
    }

    companion object {
        const val CAR_SPECS_CONTAINER = "EDIT_CAR_SPACER_CONTAINER"
    }
}
