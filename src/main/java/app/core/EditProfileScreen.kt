/*
 * Builds the Compose screen for editing a profile. It draws a collapsing toolbar that holds a back
 * button and a name-and-photo header above a list of sections, and it sends each tap to the
 * presenter handler as a ProfileEditEvent. The UI state is read from the handler's state flow, and
 * its texts and header data drive what is shown. Three navigator containers, found by name, are
 * stacked over the scaffold inside the same Box.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.layout.Box
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Serves as the profile-edit view and as its own Compose view constructor, taking the navigator
 * container and the presenter handler from its caller.
 */
class EditProfileScreen(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<ProfileEditUiState, ProfileEditEvent>,
) : ProfileEditPresenter.ProfileEditView, ComposeViewConstructor {
    @Composable
    override fun View() {
        val scaffoldState = rememberCollapsingToolbarScaffoldState()
        // Collects the handler's state with lifecycle awareness, so the screen recomposes whenever
        // a new ProfileEditUiState is emitted.
        val uiState = presenterHandler.uiState.collectAsStateWithLifecycle()

        BalyTheme {
            TextContainer(uiState.value.texts) {
                // Keeping each callback keyed on presenterHandler gives it the same lambda
                // instance across recompositions, so children that receive it are not recomposed
                // for a new lambda; a new one is made only when the handler changes.
                val onPersonalInfoClick = remember(presenterHandler) {
                    { presenterHandler.onEvent(ProfileEditEvent.PersonalInfoClicked) }
                }
                val onBackClick = remember(presenterHandler) {
                    { presenterHandler.onEvent(ProfileEditEvent.BackClicked) }
                }
                val onVehicleInfoClick = remember(presenterHandler) {
                    { presenterHandler.onEvent(ProfileEditEvent.VehicleInfoClicked) }
                }
                val onDocumentInfoClick = remember(presenterHandler) {
                    { presenterHandler.onEvent(ProfileEditEvent.DocumentInfoClicked) }
                }

                // Children of a Box are drawn in order, so the containers declared after the
                // scaffold are laid on top of it.
                Box(modifier = Modifier.fillMaxSize()) {
                    CollapsingToolbarScaffold(
                        modifier = Modifier
                            .background(AppTheme.extraColors.gray02),
                        state = scaffoldState,
                        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                        toolbarModifier = Modifier.collapsingToolbarShadow(scaffoldState),
                        toolbar = {
                            Column(modifier = Modifier.background(AppTheme.extraColors.gray02)) {
                                // The appbar gets an empty title, and its back action sends
                                // BackClicked.
                                CollapsingAppbar("", scaffoldState, onBackClick)
                                // When loadHeaderData is null, the first name, last name and photo
                                // URL all reach the header as null.
                                ProfileEditHeader(
                                    firstName = uiState.value.loadHeaderData?.firstName,
                                    lastName = uiState.value.loadHeaderData?.lastName,
                                    imageUrl = uiState.value.loadHeaderData?.photoUrl,
                                )
                            }
                        },
                        body = {
                            ProfileEditSections(
                                onPersonalInfoClick,
                                onVehicleInfoClick,
                                onDocumentInfoClick,
                            )
                        },
                    )

                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Each Container is looked up in navigatorContainer by one of the names in
                        // the companion object and fills the whole Box.
                        Container(
                            navigatorContainer = navigatorContainer,
                            name = Edit_PERSONAL_INFO_CONTAINER,
                            modifier = Modifier.fillMaxSize(),
                        )

                        Container(navigatorContainer = navigatorContainer, name = Edit_VEHICLE_INFO_CONTAINER, modifier = Modifier.fillMaxSize())

                        Container(navigatorContainer = navigatorContainer, name = Edit_DOCUMENT_Info_CONTAINER, modifier = Modifier.fillMaxSize())
                    }
                }
            }
        }
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    /**
     * Returns this instance, since the screen implements ComposeViewConstructor itself.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    /**
     * container names
     */
    companion object {
        const val Edit_PERSONAL_INFO_CONTAINER = "EditPersonalInfoCONTAINER"
        const val Edit_VEHICLE_INFO_CONTAINER = "EditVehicleInfoCONTAINER"
        const val Edit_DOCUMENT_Info_CONTAINER = "EditDocumentInfoCONTAINER"
    }
}
