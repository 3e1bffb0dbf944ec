/*
 * Draws the logged-out screen in Compose from the presenter's UI state. It shows a locale button
 * that fades in after a delay at the top end, the logged-out screen at the bottom and, on demand,
 * a language picker dialog. Picking a language sends LocaleEvent.SelectLocale back to the
 * presenter, which answers with a new uiState. Whether the dialog is open and whether the button
 * has appeared live only in remembered local state, so they reset when the view leaves
 * composition. The attach and detach hooks do nothing.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.arch2.android.navigation.compose.AnimateType
import kotlinx.coroutines.delay

class LoggedOutView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: @JvmSuppressWildcards PresenterHandler<LoggedOutUiState, LocaleEvent>,
) : LoggedOutFragment.LoggedOutView, ComposeViewConstructor {

    @Composable
    override fun View() {
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        // Indexing throws if localeSelectedIndex is outside supportedLocales, including when the
        // list is empty, so the presenter must keep the index in range.
        val currentSupportedLocale = uiState.supportedLocales[uiState.localeSelectedIndex]

        val showLocaleDialog = remember { mutableStateOf(false) }

        val showDialog = remember { { showLocaleDialog.value = true } }
        // Keyed on presenterHandler so the lambda is rebuilt if the handler changes. It sends the
        // event before closing the dialog, so the choice reaches the presenter even though the
        // dialog closes at once.
        val selectLocale = remember(presenterHandler) {
            { index: Int ->
                presenterHandler.handleEvent(LocaleEvent.SelectLocale(index))
                showLocaleDialog.value = false
            }
        }
        // The locale button only appears after a short delay
        val isLocaleSelectionShowing = remember { mutableStateOf(false) }

        // The Unit key makes this run once each time the view enters composition. Leaving
        // composition during the delay cancels it, so the flag stays false.
        LaunchedEffect(Unit) {
            delay(SHOW_LOCALE_DELAY)
            isLocaleSelectionShowing.value = true
        }

        TextContainer(texts = uiState.loggedOutTexts) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The button shows only when both conditions hold. For example, if Kurdish is
                // disabled, the button never appears, even after the delay.
                AnimatedVisibility(
                    visible = uiState.isKurdishDisabled.not() && isLocaleSelectionShowing.value,
                    modifier = Modifier.align(Alignment.TopEnd),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    LocaleButton(
                        modifier = Modifier.clickable(onClick = remember { { showDialog() } }),
                        currentSupportedLocale,
                    )
                }
                LoggedOutScreen(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    mobileNumberClick = uiState.onMobileNumberClicked,
                    signupUrlClicks = uiState.onSignupUrlClicked,
                    visible = uiState.digitalSignupVisibility,
                )
            }

            // Options are mapped in list order, so the position the dialog reports matches the
            // supportedLocales index that SelectLocale expects.
            if (showLocaleDialog.value) {
                RadioListDialog(
                    isCancellable = true,
                    options = uiState.supportedLocales.map { stringResource(it.titleRes) },
                    title = getLoggedOutTexts().selectLanguage,
                    actionTitle = getLoggedOutTexts().accept,
                    selectedOption = uiState.localeSelectedIndex,
                    onDismiss = remember { { showLocaleDialog.value = false } },
                    onActionClick = selectLocale,
                )
            }

            Container(
                navigatorContainer = navigatorContainer,
                name = SIGNUP_CONTAINER,
                modifier = Modifier.fillMaxSize(),
                animateType = AnimateType.SlideInFromBottom,
            )
        }
    }

    /**
     * The view returns itself because it also implements ComposeViewConstructor.
     */
    override val composeViewConstructor: ComposeViewConstructor get() = this
    override fun onAttach() = Unit
    override fun onDetach() = Unit

    companion object {
        /**
         * Measured in milliseconds, as passed to delay.
         */
        const val SHOW_LOCALE_DELAY = 300L
        const val SIGNUP_CONTAINER = "SIGNUP_CONTAINER"
    }
}
