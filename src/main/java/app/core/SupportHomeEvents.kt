package app.core

// What the support home's rows send: each click becomes the BannerEvent its interactor handles.

/**
 * The rows of the support home, in order, as SupportScreen's TYPE_ ids: one list, brought up to date with
 * each state drawn, so the click handler that SupportScreen keeps from its first drawing reads the rows shown.
 */
private val rows = mutableListOf<Int>()

fun SupportUiState.handleListSize(): List<Int> = rows.apply {
    clear()
    if (updateBannerData != null) add(SupportScreen.TYPE_BANNER)
    if (onFetchActiveTicketsCount > 0) add(SupportScreen.TYPE_ACTIVE_TICKETS)
    if (rideHistoryShimmer || !updateRideHistoryItemsData.isNullOrEmpty()) add(SupportScreen.TYPE_RIDE_HISTORY)
    add(SupportScreen.TYPE_SEARCH_FIELD)
    if (!faqs.isNullOrEmpty()) {
        add(SupportScreen.TYPE_FAQ_TITLE)
        faqs.forEach { _ -> add(SupportScreen.TYPE_FAQ_ITEM) }
    }
    if (!categories.isNullOrEmpty()) {
        add(SupportScreen.TYPE_CATEGORY_TITLE)
        categories.forEach { _ -> add(SupportScreen.TYPE_CATEGORY_ITEM) }
    }
    if (supportItemState == SupportItemState.CLOSE_TICKET || updateClosedTicketsValue) add(SupportScreen.TYPE_CLOSED_TICKETS)
    add(SupportScreen.TYPE_CALL_SUPPORT)
}

private val PresenterHandler<SupportUiState, BannerEvent>.state get() = uiState.value

fun PresenterHandler<SupportUiState, BannerEvent>.onFAQCategoryClicked(index: Int) =
    handleEvent(BannerEvent.FaqItemClicked(state.faqs?.getOrNull(index)))

fun PresenterHandler<SupportUiState, BannerEvent>.onFaqClicked(index: Int) =
    handleEvent(BannerEvent.FaqItemClicked(state.faqs?.getOrNull(index)))

fun PresenterHandler<SupportUiState, BannerEvent>.onSupportSubCategoryClicked(index: Int) =
    handleEvent(BannerEvent.SupportCategoryItemClicked(state.categories?.getOrNull(index)))

/** A recent ride: the driver asks about it. */
fun PresenterHandler<SupportUiState, BannerEvent>.onMessageSupportClicked(index: Int) {
    state.updateRideHistoryItemsData?.getOrNull(index)?.let { handleEvent(BannerEvent.RideHistoryItemClicked(it)) }
}

fun PresenterHandler<SupportUiState, BannerEvent>.onCallSupportClicked() = handleEvent(BannerEvent.CallSupportClicked)

fun PresenterHandler<SupportUiState, BannerEvent>.onSupportMessageRequested() = handleEvent(BannerEvent.CallSupportClicked)

fun PresenterHandler<SupportUiState, BannerEvent>.onBackClicked(isActionBarClick: Boolean) =
    handleEvent(BannerEvent.CloseButtonClicked)

fun PresenterHandler<SupportUiState, BannerEvent>.onActiveTicketInfoClicked() = handleEvent(BannerEvent.ActiveTicketsClicked)

fun PresenterHandler<SupportUiState, BannerEvent>.onCloseTicketRequested() = handleEvent(BannerEvent.ClosedTicketsClicked)

fun PresenterHandler<SupportUiState, BannerEvent>.onErrorMessageDismissed() = handleEvent(BannerEvent.DismissToast)

fun PresenterHandler<SupportUiState, BannerEvent>.onSearchBarClicked() = handleEvent(BannerEvent.SearchFieldClicked)

/** A row without an index of its own, by its type. */
fun PresenterHandler<SupportUiState, BannerEvent>.onListItemClicked(type: Int) {
    when (type) {
        SupportScreen.TYPE_BANNER -> handleEvent(BannerEvent.BannerClicked(state.updateBannerData))
        SupportScreen.TYPE_ACTIVE_TICKETS -> handleEvent(BannerEvent.ActiveTicketsClicked)
        SupportScreen.TYPE_RIDE_HISTORY -> handleEvent(BannerEvent.RideHistoryLastItemClicked)
        SupportScreen.TYPE_SEARCH_FIELD -> handleEvent(BannerEvent.SearchFieldClicked)
        SupportScreen.TYPE_CLOSED_TICKETS -> handleEvent(BannerEvent.ClosedTicketsClicked)
        SupportScreen.TYPE_CALL_SUPPORT -> handleEvent(BannerEvent.CallSupportClicked)
    }
}
