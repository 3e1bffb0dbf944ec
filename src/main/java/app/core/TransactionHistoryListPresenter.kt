/*
 * Shows the driver's transactions as a paged list, with a header and back arrow, a note when the
 * list is empty, an error snackbar, and a container where a child unit is drawn. The view reads
 * its texts, its end-of-list flag and its error from eventHandler.uiState. Each click goes back to
 * eventHandler as a TransactionEvents value. The page data comes from transactionListFlow, which
 * is empty until something assigns it.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import cab.snapp.arch2.android.navigation.compose.AnimateType
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** View of a subcategory's transaction list: the driver's transactions, to pick the one a ticket is about. */
class TransactionHistoryListPresenter(
    override val navigatorContainer: NavigatorContainer,
    val eventHandler: PresenterHandler<SupportTransactionListUiState, TransactionEvents>,
    private val windowPreferencesApplier: Provider<WindowPreferencesApplier>,
) : SupportTransactionHistoryListInteractor.View, ComposeViewConstructor {

    /**
     * The JvmName stops this property's getter from having the same JVM signature as the
     * getTransactionListFlow override below.
     */
    @get:JvmName("transactionListFlowValue")
    var transactionListFlow: Flow<PagingData<Transaction>> = emptyFlow()

    /**
     * This is a plain var, not Compose state. Assigning a new flow does not redraw the view by
     * itself; the new flow is collected at the next recomposition.
     */
    override fun getTransactionListFlow(): Flow<PagingData<Transaction>> = transactionListFlow

    override val composeViewConstructor: ComposeViewConstructor get() = this

    @Composable
    override fun View() {
        // Collection runs only while the lifecycle is at least STARTED. Each new state recomposes
        // the view.
        val uiState by eventHandler.uiState.collectAsStateWithLifecycle()
        ApplyWindowPreferences(windowPreferencesApplier)
        TextContainer(uiState.supportTransactionListTextResource) {
            val texts = getSupportTransactionListTextResource()
            // Paging's compose adapter collects the flow. Reading an item by index also lets it
            // load further pages as the list scrolls.
            val transactions = transactionListFlow.collectAsLazyPagingItems()
            Box(modifier = Modifier.fillMaxSize().background(AppTheme.extraColors.background)) {
                Column(modifier = Modifier.fillMaxSize()) {
                    Row(modifier = Modifier.fillMaxWidth().background(AppTheme.extraColors.gray02).padding(16.dp)) {
                        Text(
                            text = "→",
                            modifier = Modifier.clickable { eventHandler.handleEvent(TransactionEvents.BackButtonClicked) }.padding(end = 16.dp),
                        )
                        Text(text = texts.transactionsList, color = AppTheme.extraColors.inverse)
                    }
                    // Both checks are needed. During the first load itemCount is 0 but
                    // endReachedList is still false, so the note stays hidden. It shows only once
                    // the state says the list has ended with no items.
                    if (transactions.itemCount == 0 && uiState.endReachedList) {
                        Text(text = texts.noTransaction, modifier = Modifier.padding(16.dp), color = AppTheme.extraColors.gray06)
                    }
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // The adapter gives null for rows not loaded yet. Such rows draw nothing
                        // until their item arrives.
                        items(transactions.itemCount) { index ->
                            transactions[index]?.let { transaction ->
                                Column(
                                    modifier = Modifier.fillMaxWidth()
                                        .clickable { eventHandler.handleEvent(TransactionEvents.TransactionItemClicked(transaction)) }
                                        .padding(16.dp),
                                ) {
                                    Text(text = transaction.txt.orEmpty(), color = AppTheme.extraColors.inverse)
                                    // A null value shows as an empty line rather than the text
                                    // "null".
                                    Text(text = transaction.value?.formatDouble().orEmpty(), color = AppTheme.extraColors.gray07)
                                    Text(text = transaction.createdAt.orEmpty(), color = AppTheme.extraColors.gray06)
                                }
                            }
                        }
                    }
                }
                // The snackbar stays as long as uiState.error is set. Its dismissal is only
                // reported as ErrorToastDismissed.
                if (uiState.error != null) {
                    SnackbarInApp(
                        message = texts.error,
                        type = SnackbarInAppType.Error,
                        showSnackbar = true,
                        onDismiss = { eventHandler.handleEvent(TransactionEvents.ErrorToastDismissed) },
                    )
                }
                // This is drawn last in the Box, so a child attached under this key sits over the
                // whole list. The key must match the one the router attaches with.
                Container(navigatorContainer, SUPPORT_SUBMIT_TICKET_CONTAINER, Modifier.fillMaxSize(), AnimateType.SlideInFromBottom)
            }
        }
    }

    override fun onAttach() = Unit

    override fun onDetach() = Unit

    companion object {
        /**
         * TransactionHistoryListRouter.attachSupportSubmitTicket uses this same key, which joins
         * the router's child to this view's container.
         */
        const val SUPPORT_SUBMIT_TICKET_CONTAINER = "SUPPORT_SUBMIT_TICKET_CONTAINER"
    }
}
