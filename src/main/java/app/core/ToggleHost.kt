/*
 * The bank accounts screen view collects the UI state from the presenter handler and draws an IBAN
 * tab and a debit card tab. Each tab's label reads as set or edit depending on whether that item
 * is already stored, and tab taps become DebitCardSelection events for the interactor. Below the
 * tabs, a navigator container slot named by BANK_ACCOUNTS_CONTAINER fills the rest of the screen
 * for the child units.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.driver.financial.units.bankaccounts.arc.TabTags

/** The bank accounts screen: the IBAN and debit card tabs over the container their units draw in. */
class ToggleHost(
    composableHolders: NavigatorContainer,
    presenterHandler: PresenterHandler<BankAccountUiState, ToggleEvents>,
) : BankAccountsView, ComposeViewConstructor {

    /**
     * One handler both supplies the state (uiState) and takes the events.
     */
    val eventHandler = presenterHandler

    override val navigatorContainer: NavigatorContainer = composableHolders

    override val composeViewConstructor: ComposeViewConstructor get() = this

    override fun onAttach() = Unit

    override fun onDetach() = Unit

    @Composable
    override fun View() {
        // Collection pauses while the lifecycle is below STARTED, so the tabs redraw only while
        // the screen is started.
        val state by eventHandler.uiState.collectAsStateWithLifecycle()
        val texts = state.texts
        // Any tab value other than DEBIT selects the IBAN tab: DEBIT gives index 1, everything
        // else index 0.
        val debit = state.selectedTab == TabTags.DEBIT
        Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
            TabRow(selectedTabIndex = if (debit) 1 else 0, modifier = Modifier.fillMaxWidth()) {
                // A tap sends the event even on the tab already selected; while isTabEnabled is
                // false neither tab reacts.
                Tab(
                    selected = !debit,
                    enabled = state.isTabEnabled,
                    onClick = { eventHandler.handleEvent(ToggleEvents.DebitCardSelection(false)) },
                    text = { Text(if (state.isIbanSet) texts.bankAccountsIbanTabEdit else texts.bankAccountsIbanTabSet) },
                )
                Tab(
                    selected = debit,
                    enabled = state.isTabEnabled,
                    onClick = { eventHandler.handleEvent(ToggleEvents.DebitCardSelection(true)) },
                    text = { Text(if (state.isDebitCardSet) texts.bankAccountsDebitTabEdit else texts.bankAccountsDebitTabSet) },
                )
            }
            Box(modifier = Modifier.fillMaxSize()) {
                navigatorContainer.Container(BANK_ACCOUNTS_CONTAINER, modifier = Modifier.fillMaxSize())
            }
        }
    }

    companion object {
        const val BANK_ACCOUNTS_CONTAINER = "BANK_ACCOUNTS_CONTAINER"
    }
}
