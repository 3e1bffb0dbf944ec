/*
 * Draws the app's root Compose screen from the presenter's RootUiState and sends user actions back
 * as DialogEvent values through presenterHandler.handleEvent. RootScreen gets two navigation
 * slots, one for the logged-out container and one for the root child container, plus a set of
 * dialogs layered above it, each driven by its own visibility flag in the state. The QE region
 * picker is the one piece outside Compose: it is a classic dialog, built on first need and kept in
 * a field. The tooltip manager is given to all content through LocalTooltipManager, and its last
 * shown tooltip is cleared on detach.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.arch2.android.navigation.compose.AnimateType
import cab.snapp.driver.R
import app.galdeto.compose_uikit.components.snackbar.VionaSnackbarContainer

/**
 * Root compose view that hosts the app's main navigation containers and the root dialogs.
 *
 * @property navigatorContainer The navigator container for managing navigation within the view hierarchy.
 * @property presenterHandler The presenter handler providing the UI state and receiving the view's events.
 * @property tooltipManager The tooltip manager provided to the view's content.
 * @constructor Initializes a new RootComposeView with the specified navigator container, presenter handler, and tooltip manager.
 */
internal class RootComposeView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<RootUiState, DialogEvent>,
    private val tooltipManager: TooltipPreferences
) : RootPresenter.RootView, ComposeViewConstructor {

    /**
     * Holds the QE dialog once it is built. While this is non-null, showQEDialog returns without
     * doing anything, so one RootComposeView creates the dialog at most once. This class never
     * sets the field back to null.
     */
    private var clientBuddyDialog: ClientBuddyDialog? = null

    /**
     * These strings are the keys passed to Container, so each names one container inside
     * navigatorContainer.
     */
    companion object {
        const val ROOT_COMPOSE_CHILD_CONTAINER = "ROOT_COMPOSE_CHILD_CONTAINER"
        const val LOGGED_OUT_CONTAINER = "LOGGED_OUT_CONTAINER"
    }

    /**
     * Returns this instance, because the class itself implements ComposeViewConstructor and
     * supplies View().
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    override fun onAttach() {
    }

    /**
     * Clears the last shown tooltip so that tooltip state from this view does not remain after it
     * is detached.
     */
    override fun onDetach() {
        tooltipManager.clearLastShownTooltip()
    }

    @Composable
    override fun View() {

        val context = LocalContext.current
        // This scope belongs to the composition and is cancelled when View leaves it. It is handed
        // to the snackbar container.
        val scope = rememberCoroutineScope()

        // Collection runs only while the lifecycle is at least STARTED. Each new RootUiState
        // triggers a recomposition, and texts is read again each time.
        val state = presenterHandler.uiState.collectAsStateWithLifecycle()
        val texts = state.value.texts

        // Each handler is wrapped in remember and keyed on presenterHandler. This keeps the same
        // lambda instance across recompositions, which lets the dialogs that receive it skip
        // recomposition. A new lambda is created only when the handler instance changes.
        val onFakeAppDialogDismissRequest = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.NegativeFakeAppDialogClick) } }
        val onFakeAppDialogPositiveButtonClicked = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.PositiveFakeAppDialogClick) } }
        val onForceUpdateDialogPositiveButtonClicked = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.PositiveForceUpdateDialogClick) } }
        val onRestrictedAppsDialogDismissRequest = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.PositiveRestrictedAppsDialogClick) } }
        val onInternetAccessDifficultyOnErrorDialogNegativeButtonClicked = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.PositiveInternetAccessDifficultyDialogClick) } }
        val onBlockedDialogDismissClicked = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.PositiveBlockedDialogClick) } }
        val onGooglePlayServicesDialogPositiveButtonClicked = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.PositiveGooglePlayServicesDialogClick) } }
        val onLocationPermissionDialogPositiveClicked = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.PositiveLocationPermissionDialogClick) } }
        val onBackgroundLocationPermissionDialogPositiveClicked = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.PositiveBackgroundLocationPermissionDialogClick) } }
        val onNotificationPermissionDialogPositiveClicked = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.PositiveNotificationPermissionDialogClick) } }
        val onOverlayPermissionDialogPositiveClicked = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.PositiveOverlayPermissionDialogClick) } }
        val onInternetAccessDialogPositiveClicked = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.PositiveInternetAccessDialogClick) } }
        val onInternetAccessDialogNegativeClicked = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.NegativeInternetAccessDialogClick) } }
        val onRetryButtonClicked = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.RetryClick) } }
        // The explicit function type is needed because this lambda takes a parameter. The entity
        // chosen in the QE dialog is wrapped in QeDialogSubmitClick.
        val onQeRegionSelected: (DynamicEndpointEntity) -> Unit = remember(presenterHandler) {
            { entity: DynamicEndpointEntity -> presenterHandler.handleEvent(DialogEvent.QeDialogSubmitClick(entity)) }
        }
        val onTimerFinished = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.FinishedTimer) } }
        val onUserBlockSupportDialogDismissClicked = remember(presenterHandler) { { presenterHandler.handleEvent(DialogEvent.DismissUserBlockSupportDialog) } }

        // The nesting order means everything inside, the dialogs included, shares the theme and
        // the snackbar host and can read LocalTooltipManager.
        BalyTheme {
            VionaSnackbarContainer(coroutineScope = scope) {
                CompositionLocalProvider(LocalTooltipManager provides tooltipManager) {
                    // Arguments are positional, so their order must match RootScreen's parameters.
                    // The status bar text is replaced by an empty string whenever
                    // topStatusBarVisibility is false. The version label is formed by putting
                    // versionName into texts.versionPlaceholder with String.format, then passing
                    // the result through convertToArabicNumber. For example, a placeholder of
                    // "v%s" with versionName "1.2" gives "v1.2" before that conversion. The two
                    // container lambdas receive their modifier from RootScreen.
                    RootScreen(
                        Modifier
                            .fillMaxSize()
                            .background(color = AppTheme.extraColors.blueDeepDark),
                        if (state.value.topStatusBarVisibility) state.value.topStatusBarText else "",
                        state.value.errorTitle,
                        state.value.errorDescription,
                        String.format(texts.versionPlaceholder, state.value.versionName).convertToArabicNumber(),
                        state.value.recreationLoadingVisibility,
                        { modifier ->
                            Container(
                                navigatorContainer,
                                LOGGED_OUT_CONTAINER,
                                modifier,
                                AnimateType.SlideInFromBottom,
                                null,
                                true,
                                false,
                            )
                        },
                        { modifier ->
                            Container(
                                navigatorContainer,
                                ROOT_COMPOSE_CHILD_CONTAINER,
                                modifier,
                                AnimateType.SlideInFromBottom,
                                null,
                                true,
                                false,
                            )
                        },
                        state.value.loadingVisibility,
                        state.value.topStatusBarVisibility,
                        state.value.retryButtonVisibility,
                        state.value.retryButtonIsEnabled,
                        state.value.timerVisibility,
                        state.value.time,
                        onRetryButtonClicked,
                        onTimerFinished,
                    )
                    // This call runs directly during composition, not inside an effect, so it
                    // repeats on every recomposition while the flag is true. The null check on
                    // clientBuddyDialog is what stops a second dialog from being built.
                    if (state.value.qeDialogVisibility) {
                        showQEDialog(state.value.dynamicEndpointEntity, context, onQeRegionSelected)
                    }
                    // The dialogs are emitted after RootScreen inside the same provider, so they
                    // are drawn above it. Each one receives its own visibility flag and its own
                    // handlers.
                    FakeAppDialog(
                        state.value.fakeAppDialogVisibility,
                        state.value.fakeAppDialogMessage,
                        onFakeAppDialogDismissRequest,
                        onFakeAppDialogPositiveButtonClicked,
                        texts,
                    )
                    ForceUpdateDialog(
                        state.value.forceUpdateDialogVisibility,
                        onForceUpdateDialogPositiveButtonClicked,
                        texts,
                    )
                    // Unlike its neighbours, this dialog takes its handler before the visibility
                    // flag, so the order of arguments here differs.
                    RestrictedAppsDialog(
                        onRestrictedAppsDialogDismissRequest,
                        state.value.restrictedAppsDialogVisibility,
                        state.value.restrictedAppsDialogMessage,
                        texts,
                    )
                    // Along with the visibility flag, this dialog receives the current VPN
                    // connection state from the UI state.
                    InternetAccessDifficultyOnErrorDialog(
                        state.value.internetAccessDifficultyDialogVisibility,
                        state.value.isVpnConnected,
                        onInternetAccessDifficultyOnErrorDialogNegativeButtonClicked,
                        texts,
                    )
                    BlockedDialog(
                        state.value.blockedDialogVisibility,
                        state.value.blockedDialogMessage,
                        onBlockedDialogDismissClicked,
                        texts,
                    )
                    // The web view locale from the state is passed through to this dialog,
                    // together with its dismiss handler.
                    UserBlockSupportDialog(
                        state.value.userBlockSupportDialogVisibility,
                        onUserBlockSupportDialogDismissClicked,
                        state.value.webViewLocale,
                        texts,
                    )
                    GooglePlayServicesDialog(
                        state.value.googlePlayServicesDialogVisibility,
                        onGooglePlayServicesDialogPositiveButtonClicked,
                        texts,
                    )
                    NotificationPermissionDialog(
                        state.value.notificationPermissionDialogVisibility,
                        onNotificationPermissionDialogPositiveClicked,
                        texts,
                    )
                    BackgroundLocationPermissionDialog(
                        state.value.backgroundLocationPermissionDialogVisibility,
                        onBackgroundLocationPermissionDialogPositiveClicked,
                        texts,
                    )
                    LocationPermissionDialog(
                        state.value.locationPermissionDialogVisibility,
                        onLocationPermissionDialogPositiveClicked,
                        texts,
                    )
                    OverlayPermissionDialog(
                        state.value.overlayPermissionDialogVisibility,
                        onOverlayPermissionDialogPositiveClicked,
                        texts,
                    )
                    // This dialog and FakeAppDialog are the two that take both a positive and a
                    // negative handler.
                    InternetAccessDialog(
                        state.value.internetAccessDialogVisibility,
                        onInternetAccessDialogPositiveClicked,
                        onInternetAccessDialogNegativeClicked,
                        texts,
                    )
                }
            }
        }
    }

    /**
     * Helper function to list all environments in a Dialog.
     * The dialog is created and shown only once.
     */
    private fun showQEDialog(
        dynamicEndpointEntity: DynamicEndpointEntity?,
        context: Context,
        callback: (DynamicEndpointEntity) -> Unit
    ) {

        // This guard makes the method a no-op after the first call, so later recompositions do not
        // create or show another dialog.
        if (clientBuddyDialog == null) {
            // If resources is null, the region list falls back to an empty array instead of
            // throwing.
            val data = context.resources?.getStringArray(R.array.qe_regions) ?: emptyArray()
            // A single build flag drives both the email option and the list of allowed domains.
            // When it is false, emailEnabled is false and the domain list is empty.
            val clientBuddyDomains = if (BuildConfig.CLIENT_BUDDY_ACTIVE_DEFAULT) {
                context.resources?.getStringArray(R.array.client_buddy_email_domain).orEmpty()
                    .toList()
            } else {
                emptyList()
            }
            val clientBuddyConfig = ClientBuddyConfig(
                emailEnabled = BuildConfig.CLIENT_BUDDY_ACTIVE_DEFAULT,
                domainValidationList = clientBuddyDomains
            )
            // The dialog receives the current dynamicEndpointEntity, which may be null, and the
            // callback. Submitting in the dialog therefore reaches the presenter as
            // QeDialogSubmitClick.
            clientBuddyDialog = ClientBuddyDialog(
                context,
                data,
                dynamicEndpointEntity,
                true,
                false,
                true,
                clientBuddyConfig,
                callback
            )
            // The dialog is shown right after it is built. Because of the guard above, this is the
            // only place it is ever shown.
            clientBuddyDialog?.show()
        }
    }
}
