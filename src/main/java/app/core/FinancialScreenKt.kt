/*
 * Builds a finance screen as a backdrop layout. The back layer shows a credit summary with
 * cash-out controls, the front layer lists paged transactions, and dialogs and snackbars are drawn
 * on top of both. FinancialScreen reads everything from one FinancialUiState and sends every user
 * action out through callbacks. It keeps only local UI state: the scaffold position and whether
 * each snackbar is visible. CreditSummaryContent stacks the summary pieces. TransactionsSection
 * puts a header and an optional shadow above TransactionPagination, which collects the paging flow
 * and picks the loading, error, list and empty views.
 */
package app.core

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropValue
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberBackdropScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow

import cab.snapp.driver.common.R
import cab.snapp.driver.common.exceptions.DuplicateItemException
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel

/**
 * Height of the shadow drawn under the transactions header while isScaffoldRevealed is true.
 */
internal val bottomShadowHeight = 3.dp

/**
 * Stateless apart from the scaffold state and the three snackbar flags. The dialogs and snackbars
 * are composed after BackdropScaffold, so they draw above it. Their visibility comes from uiState,
 * so the state owner must clear the matching fields after the dismiss or shown callbacks for them
 * to go away.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongMethod", "LongParameterList")
@Composable
fun FinancialScreen(
    uiState: FinancialUiState,
    onAddCreditClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    onAddBankAccountButtonClick: () -> Unit,
    onSecondaryAddCardClick: () -> Unit,
    onCashOutSettingClicked: () -> Unit,
    onInstantCashOutActionButtonClicked: () -> Unit,
    onInstantCashOutPositiveButtonClicked: () -> Unit,
    onSetInstantCashOutSettingDialogButtonEnabling: (Boolean) -> Unit,
    onChangeCashOutMethod: () -> Unit,
    onDismissCashOutSettingDialog: () -> Unit,
    onDismissCashOutDialog: () -> Unit,
    onShowConfirmTransactionDialog: () -> Unit,
    onClickPositiveButtonConfirmTransactionDialog: (confirmTransaction: Transaction) -> Unit,
    onDismissConfirmTransactionDialog: () -> Unit,
    successToastShown: () -> Unit,
    errorToastShown: () -> Unit,
    infoToastShown: () -> Unit,
    onItemTransactionClick: (transaction: Transaction) -> Unit,
    transactionFlow: Flow<PagingData<Transaction>>,
) {
    // Starts in the Revealed position, so the back layer with the credit summary is open on first
    // composition.
    val scaffoldState = rememberBackdropScaffoldState(BackdropValue.Revealed)
    // The scaffold offset is the front layer's distance from the top in pixels. With peekHeight 0
    // it is near zero only when the front layer has been pulled up over the back layer. So this
    // flag is true in that covering position, where corners turn square and the header shadow
    // appears.
    val isScaffoldRevealed = scaffoldState.offset.value < 10f
    // Animates the top corner radius so the change is smooth while dragging. The radius is 0 dp
    // when isScaffoldRevealed is true and the card radius resource otherwise.
    val contentCornerRadius = animateDpAsState(
        targetValue = if (isScaffoldRevealed) 0.dp
        else dimensionResource(id = R.dimen.custom_card_view_inner_layer_radius)
    )

    val error = uiState.errorMessage
    // Keyed on the message value, so a new, unequal message resets visibility to true. If an equal
    // message is set again, the remembered false stays and no snackbar shows.
    var errorSnackbarVisible by remember(error) { mutableStateOf(error != null) }

    val success = uiState.successMessage
    var successSnackbarVisible by remember(success) { mutableStateOf(success != null) }

    val info = uiState.infoMessage
    var infoSnackbarVisible by remember(info) { mutableStateOf(info != null) }

    // peekHeight 0 lets the front layer slide all the way to the top. Color.Unspecified as the
    // scrim colour means no dimming is drawn over the back layer. Dragging is allowed only when
    // enableCollapsingAppbar is set.
    BackdropScaffold(
        scaffoldState = scaffoldState,
        appBar = {
            FinancialAppbarComponent(
                showBullet = uiState.visibleIbanBadge,
                showIban = uiState.visibleIbanButton,
                showAddAccount = uiState.bankAccountFeatureEnabled,
                textIbanButton = uiState.textIbanButton,
                onCloseButtonClick = onCloseButtonClick,
                onAddBankAccountButtonClick = onAddBankAccountButtonClick
            )
        },
        backLayerContent = {
            CreditSummaryContent(
                financialTotalCreditVisibility = uiState.visibleTotalCreditTextView,
                totalCreditLetters = uiState.textTotalCreditTextView,
                financialCashableCreditCurrencyTextVisibility = uiState.visibleCashableCreditCurrencyTextView,
                financialCashOutActionButtonText = uiState.textCashOutActionButton,
                cashablePriceLetters = uiState.textCashableCreditAmountTextView,
                financialCashOutErrorMessage = uiState.textCashOutErrorMessageTextView,
                financialCashableCreditTextTextColor = uiState.colorCashableCreditAmountTextView,
                financialCashableCreditCurrencyTextColor = uiState.colorCashableCreditCurrencyTextView,
                financialCashOutErrorMessageVisibility = uiState.visibleCashOutErrorMessageTextView,
                financialNoDebitCardVisibility = uiState.visibleNoDebitCardView,
                shouldDividerVisible = uiState.visibleDivider,
                cashOutSettingImageButtonVisibility = uiState.visibleCashOutSettingImageButton,
                financialCashOutActionButtonTextVisibility = uiState.visibleCashOutActionButton,
                isAnimatingFinancialCashOutActionButton = uiState.animatingCashOutActionButton,
                isFinancialCashOutActionButtonEnable = uiState.enableCashOutActionButton,
                isInstantCashOutSettingEnable = uiState.enableInstantCashOutSetting,
                navigateToChargeCredit = onAddCreditClick,
                onInstantCashOutActionButtonClicked = onInstantCashOutActionButtonClicked,
                onCashOutMethodButtonClicked = onCashOutSettingClicked,
                onAddCardButtonClick = onSecondaryAddCardClick,
                financialInstantCashOutActionButtonVisible = uiState.visibleInstantCashOut,
            )
        },
        frontLayerContent = {
            TransactionsSection(
                uiState.transactionClickFeatureEnabled,
                isScaffoldRevealed,
                onItemTransactionClick,
                uiState.loading,
                uiState.error,
                uiState.page,
                transactionFlow
            )
        },
        frontLayerShape = RoundedCornerShape(
            contentCornerRadius.value,
            contentCornerRadius.value,
            0.dp,
            0.dp
        ),
        backLayerBackgroundColor = AppTheme.extraColors.blueDeepDark,
        gesturesEnabled = uiState.enableCollapsingAppbar,
        peekHeight = 0.dp,
        frontLayerScrimColor = Color.Unspecified,
    )

    // The two selection callbacks behave the same. Each enables the dialog's positive button only
    // when the picked type differs from uiState.cashOutType. For example, with a current type A,
    // picking A passes false and picking B passes true. The arguments are positional, so their
    // order must match the dialog's parameter order.
    FinancialInstantCashOutSettingDialog(
        isVisible = uiState.visibleInstantCashOutSettingDialog,
        uiState.cashOutType,
        uiState.animatingPositiveButtonLoading,
        onDismissCashOutSettingDialog,
        { selectedCashOutType ->
            onSetInstantCashOutSettingDialogButtonEnabling(selectedCashOutType != uiState.cashOutType)
        },
        { selectedCashOutType ->
            onSetInstantCashOutSettingDialogButtonEnabling(selectedCashOutType != uiState.cashOutType)
        },
        { onChangeCashOutMethod() },
        { onDismissCashOutSettingDialog() },
    )
    // The confirmation dialog is composed whenever the state holds a transaction. It closes only
    // when the state owner sets that field back to null.
    uiState.transaction?.let { transaction ->
        LaunchedEffect(transaction) {
            // Keyed on the transaction, so this notification fires once for each new transaction,
            // not on every recomposition.
            onShowConfirmTransactionDialog.invoke()
        }
        // The positive button passes back the same transaction object captured here, so the
        // receiver gets the one the dialog displays.
        FinancialConfirmTransactionDialog(
            isVisible = true,
            uiState = transaction,
            onClickPositiveButton = {
                onClickPositiveButtonConfirmTransactionDialog.invoke(transaction)
            },
            onClickNegativeButton = { onDismissConfirmTransactionDialog() }
        )
    }
    // Shown only while visibleInstantCashOutDialogForFirstTime is true.
    FinancialInstantCashOutDialog(
        uiState.visibleInstantCashOutDialogForFirstTime,
        onDismissCashOutDialog,
        {
            // Runs the cash-out action first, then the dismiss callback, so the action is
            // requested before the dialog's visibility is cleared.
            onInstantCashOutPositiveButtonClicked()
            onDismissCashOutDialog()
        },
        { onDismissCashOutDialog() }
    )

    // Each snackbar is composed only while its message is non-null. On dismiss it first hides
    // itself locally, so it disappears at once. It then calls the matching shown callback so the
    // state owner can clear the message.
    error?.let {
        SnackbarInApp(
            text = error.string(),
            isVisible = errorSnackbarVisible,
            style = SnackbarInAppType.Error,
            onDismiss = {
                errorSnackbarVisible = false
                errorToastShown()
            }
        )
    }
    // Same pattern as the error snackbar, using the success message and successToastShown.
    success?.let {
        SnackbarInApp(
            text = success.string(),
            isVisible = successSnackbarVisible,
            style = SnackbarInAppType.Success,
            onDismiss = {
                successSnackbarVisible = false
                successToastShown()
            }
        )
    }
    // Same pattern again for info messages, reported through infoToastShown.
    info?.let {
        SnackbarInApp(
            text = info.string(),
            isVisible = infoSnackbarVisible,
            style = SnackbarInAppType.Info,
            onDismiss = {
                infoSnackbarVisible = false
                infoToastShown()
            }
        )
    }
}

/**
 * Pure layout: stacks the title, total credit, cash-out card and optional no-card view, separated
 * by spacers sized from dimension resources. Every value and callback is passed through unchanged.
 * The parameter names differ from the child's in places; for example, the currency visibility
 * feeds the child's cashable-text visibility.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
private fun CreditSummaryContent(
    financialTotalCreditVisibility: Boolean,
    totalCreditLetters: String,
    financialCashableCreditCurrencyTextVisibility: Boolean,
    financialCashOutActionButtonText: UiText?,
    cashablePriceLetters: String,
    financialCashOutErrorMessage: UiText?,
    financialCashableCreditTextTextColor: Int?,
    financialCashableCreditCurrencyTextColor: Int?,
    financialCashOutErrorMessageVisibility: Boolean,
    financialNoDebitCardVisibility: Boolean,
    shouldDividerVisible: Boolean,
    cashOutSettingImageButtonVisibility: Boolean,
    financialCashOutActionButtonTextVisibility: Boolean,
    isAnimatingFinancialCashOutActionButton: Boolean,
    isFinancialCashOutActionButtonEnable: Boolean,
    isInstantCashOutSettingEnable: Boolean,
    navigateToChargeCredit: () -> Unit,
    onInstantCashOutActionButtonClicked: () -> Unit,
    onCashOutMethodButtonClicked: () -> Unit,
    onAddCardButtonClick: () -> Unit,
    financialInstantCashOutActionButtonVisible: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A top gap of padding_medium so the title does not touch the app bar.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(dimensionResource(id = R.dimen.padding_medium))
        )
        FinancialYourCreditComponent()
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(dimensionResource(id = R.dimen.margin_large))
        )
        FinancialTotalCreditComponent(
            totalCreditLetters = totalCreditLetters,
            financialTotalCreditVisibility = financialTotalCreditVisibility,
            navigateToChargeCredit = navigateToChargeCredit
        )
        Spacer(
            modifier = Modifier.height(
                dimensionResource(id = R.dimen.margin_small)
            )
        )
        FinanceCardComponent(
            financialCashableCreditTextVisibility = financialCashableCreditCurrencyTextVisibility,
            cashablePriceLetters = cashablePriceLetters,
            financialCashOutErrorMessage = financialCashOutErrorMessage,
            financialCashOutActionButtonText = financialCashOutActionButtonText,
            onCashOutMethodButtonClicked = onCashOutMethodButtonClicked,
            onInstantCashOutActionButtonClicked = onInstantCashOutActionButtonClicked,
            isFinancialCashOutActionButtonEnable = isFinancialCashOutActionButtonEnable,
            isInstantCashOutSettingEnable = isInstantCashOutSettingEnable,
            isAnimatingFinancialCashOutActionButton = isAnimatingFinancialCashOutActionButton,
            financialCashableCreditTextTextColor = financialCashableCreditTextTextColor,
            financialCashableTextCurrencyTextColor = financialCashableCreditCurrencyTextColor,
            financialCashOutSettingImageButtonVisibility = cashOutSettingImageButtonVisibility,
            financialCashOutErrorMessageVisibility = financialCashOutErrorMessageVisibility,
            financialCashOutActionButtonTextVisibility = financialCashOutActionButtonTextVisibility,
            shouldDividerVisible = shouldDividerVisible,
            financialInstantCashOutActionButtonVisible = financialInstantCashOutActionButtonVisible
        )
        // When the no-debit-card view is shown, it takes the place of the bottom margin_standard
        // spacer, so exactly one of the two is composed.
        if (financialNoDebitCardVisibility) FinancialNoDebitCardComponent(
            onAddCardButtonClick
        ) else Spacer(
            modifier = Modifier.height(
                dimensionResource(id = R.dimen.margin_standard)
            )
        )
    }
}

/**
 * The front-layer body: a one-line header, an optional shadow, then the paged list.
 * isScaffoldRevealed comes from the parent's offset check and only controls the shadow.
 */
@Suppress("LongParameterList")
@Composable
fun TransactionsSection(
    transactionClickFeatureEnabled: Boolean,
    isScaffoldRevealed: Boolean,
    onItemTransactionClick: (transaction: Transaction) -> Unit,
    loading: Boolean,
    error: Throwable?,
    page: Int,
    transactionFlow: Flow<PagingData<Transaction>>
) {
    Column(
        modifier = Modifier.background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top
    ) {
        // Text size comes from a dimension resource converted with getTextSp. maxLines 1 stops a
        // long translation from pushing the list down.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.padding_standard)),
            text = financialTexts.transactionsList,
            color = AppTheme.extraColors.gray08,
            maxLines = 1,
            style = MaterialTheme.typography.h2.copy(
                fontSize = getTextSp(
                    dimensionResource(id = R.dimen.headline_2_max_text_size).value
                ),
                fontWeight = FontWeight.SemiBold
            )
        )
        // The shadow appears only while the front layer sits at the top, marking the border
        // between the fixed header and the scrolling list.
        if (isScaffoldRevealed) {
            BottomShadow(height = bottomShadowHeight)
        }
        TransactionPagination(
            transactionClickFeatureEnabled,
            onItemTransactionClick,
            loading,
            error,
            page,
            transactionFlow
        )
    }
}

/**
 * The loading, error, list and empty branches are checked one after another and are not exclusive.
 * For example, loading with an error present composes both views, and an error with cached items
 * shows the error view together with the list.
 */
@Composable
private fun TransactionPagination(
    transactionClickFeatureEnabled: Boolean,
    onItemTransactionClick: (transaction: Transaction) -> Unit,
    loading: Boolean,
    error: Throwable?,
    page: Int,
    transactionFlow: Flow<PagingData<Transaction>>
) {
    // Collects the flow into LazyPagingItems, which recomposes this function whenever pages load
    // or the snapshot changes.
    val items = transactionFlow.collectAsLazyPagingItems()
    // Shows the loading view if the paged items report an initial load or if the state's own
    // loading flag is set.
    if (items.hasInitialLoading() || loading) LoadingScreen({}, 5)
    error?.let {
        ErrorScreen(
            modifier = Modifier.fillMaxSize(),
            image = R.drawable.img_error,
            description = error.message.orEmpty(),
            errorRetryAction = ErrorRetryAction(
                buttonTitle = financialTexts.rootRetryActionTitle
            )
        ) {
            // Retry asks the pager to reload from the start. The error view comes from the state's
            // error field, not from the paging load state, so it stays until the state owner
            // clears that field.
            items.refresh()
        }
    }
    // Takes only the items loaded so far. An empty snapshot becomes null, which skips the whole
    // list branch.
    val itemSnapshotList = items.itemSnapshotList.items.takeIf { it.isNotEmpty() }

    itemSnapshotList?.let {
        // distinct compares items with equals. Keyed on the snapshot list, so it is recomputed
        // only when the snapshot changes.
        val distinctList = remember(it) {
            it.distinct()
        }
        // Paging may deliver the same transaction twice; report it without failing.
        LaunchedEffect(key1 = it) {
            // A size gap means at least one item repeats. For example, 10 loaded items with one
            // repeated give 9 distinct items, so one non-fatal report is sent. The effect is keyed
            // on the snapshot, so each snapshot is checked once.
            if (distinctList.size != it.size) {
                ReportManager.providerCrashlytics.logNonFatalException(
                    CrashlyticsLevel.ERROR,
                    DuplicateItemException(
                        "Duplicate item in Financial Unit , FinancialPresenter: 415"
                    )
                )
            }
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // Rows use the full itemCount, not the distinct list, so repeated items are still
            // drawn. key null gives position-based keys, so keys do not clash when items repeat.
            items(
                count = items.itemCount,
                key = null
            ) { index ->
                val transaction = items[index]
                // Indexing into items also tells paging which position is in view. A null entry is
                // a position not yet loaded, and no row is drawn for it.
                if (transaction != null) {
                    FinancialTransactionComponent(
                        item = transaction,
                        onItemClick = if (transactionClickFeatureEnabled) onItemTransactionClick else null
                    )
                }
                // A divider goes between rows and is left out at the index given by lastIndex().
                // It is still drawn at a null position before the end.
                if (index < items.lastIndex()) {
                    Divider(
                        color = AppTheme.extraColors.gray03,
                        thickness = dimensionResource(id = R.dimen.divider_height)
                    )
                }
            }
        }
    }
    // The empty view appears only on page 1, with no items and no error. Once later pages are
    // requested, an empty result does not show it.
    if (page == 1 && items.isEmpty() && error == null)
        EmptyScreen(
            modifier = Modifier.fillMaxSize(),
            image = cab.snapp.driver.financial.R.drawable.ic_img_car,
            title = financialTexts.noTransaction,
            description = financialTexts.error
        )
}
