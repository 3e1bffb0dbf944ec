/*
 * Renders the create-passkey screen in Compose and turns each user action into a FeatureState
 * event for the presenter handler. On every composition View registers an activity-result launcher
 * whose result goes back to the handler as CreateCredentialResult. It then collects uiState with
 * lifecycle awareness, wraps the content in the state's text resources and a snackbar container,
 * and picks the success page or the create screen by displaySuccessPage.
 * managedActivityResultLauncher returns the launcher that View stored, so calling it before the
 * first composition throws on the lateinit field.
 */
package app.core

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.galdeto.compose_uikit.components.snackbar.VionaSnackbarContainer

/**
 * Compose view of the create-passkey screen (the decompiled PasskeyPresenter.java stays out of the
 * build): the success page or the create screen under the state's texts, each callback an event to
 * the interactor; the system's passkey creation is launched through [managedActivityResultLauncher].
 */
class PasskeyPresenter(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<CreatePasskeyUiState, FeatureState>,
) : CreatePasskeyPresenter.CreatePasskeyView, ComposeViewConstructor {

    /**
     * This is set inside View rather than at construction, because
     * rememberLauncherForActivityResult may only be called from a composable.
     */
    private lateinit var launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>

    @Composable
    override fun View() {
        launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            presenterHandler.handleEvent(FeatureState.CreateCredentialResult(it))
        }
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        // A curried sender: send(event) builds a no-argument callback that posts that one event
        // when invoked, so each screen callback below is bound to a fixed event; remember, keyed
        // on presenterHandler, keeps the same factory across recompositions.
        val send: (FeatureState) -> () -> Unit = remember(presenterHandler) { { event -> { presenterHandler.handleEvent(event) } } }
        val coroutineScope = rememberCoroutineScope()
        TextContainer(uiState.textResource) {
            VionaSnackbarContainer(coroutineScope) {
                if (uiState.displaySuccessPage) {
                    // Leaving the success page sends RouteToBack with true.
                    SuccessScreen(send(FeatureState.RouteToBack(true)))
                } else {
                    CreatePasskeyScreen(
                        uiState = uiState,
                        onActivatePasskeyClick = send(FeatureState.ActivatePasskeyClicked),
                        onIgnoreClick = send(FeatureState.IgnoreClicked),
                        onBackClick = send(FeatureState.BackClicked),
                        onRetryPasskeyClick = send(FeatureState.RetryClicked),
                        onPasskeyErrorDialogDismissClick = send(FeatureState.DialogDismissed),
                        onSecurityErrorPasskeyClick = send(FeatureState.SecurityClicked),
                        onToastShown = send(FeatureState.ToastShown),
                        onLinkClick = send(FeatureState.LinkClicked),
                    )
                }
            }
        }
    }

    /** Valid once View has composed, which makes the launcher. */
    override fun managedActivityResultLauncher(): ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult> = launcher

    override val composeViewConstructor: ComposeViewConstructor get() = this
    override fun onAttach() = Unit
    override fun onDetach() = Unit
}
