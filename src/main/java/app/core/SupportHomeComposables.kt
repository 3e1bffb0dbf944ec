/*
 * Composables for the support home screen. getSupportTextResource casts the value of the
 * LocalDehkhodaTexts composition local to SupportTextResource, and the object below offers the
 * same lookup under other names. SupportShimmer draws placeholder bars. SupportScreen draws a
 * header, then one LazyColumn item for each TYPE_ id in handleListSize. It pairs each FAQ and
 * category id with a running index into uiState.faqs or uiState.categories. RecentRides,
 * SupportTitle and SupportRow are the pieces it builds rows from. Every click goes back to the
 * caller through the lambdas SupportScreen receives; the banner row and the "all rides" item pass
 * their list position.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cab.snapp.driver.support.units.support.textResource.SupportTextResource

/** The support home's texts, as provided by the screen's TextContainer. */
@Composable
@ReadOnlyComposable
fun getSupportTextResource(): SupportTextResource = LocalDehkhodaTexts.current as SupportTextResource

/** The support home's texts under the holder name some of its views read them from. */
object SupportStringResources {
    /**
     * The call is qualified with the package because an unqualified call inside this object would
     * resolve to this member itself and recurse without end.
     */
    @Composable
    @ReadOnlyComposable
    fun getSupportTextResource(): SupportTextResource = app.core.getSupportTextResource()

    /** The same texts in the property form the ride tiles read. */
    val supportTextResource: SupportTextResource
        /**
         * Without the JVM name, this getter would compile to getSupportTextResource() and clash
         * with the function above, which has the same signature.
         */
        @Composable
        @ReadOnlyComposable
        @JvmName("supportTextResource")
        get() = app.core.getSupportTextResource()
}

/** Grey bars standing for the home's rows while its help centre loads. */
@Composable
fun SupportShimmer() {
    // Fills the screen with the background colour, inset 16dp, with 12dp between bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.extraColors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Six fixed 48dp bars: 6 × 48 plus 5 gaps of 12 gives 348dp, or 380dp with the top and
        // bottom padding.
        repeat(6) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(AppTheme.extraColors.gray02),
            )
        }
    }
}

/**
 * The support home's list: one row for each entry of [handleListSize] (a SupportScreen TYPE_ id),
 * FAQ and category rows in the order of their lists. Rows without an index of their own report
 * their position through [onListItemClicked].
 */
@Composable
fun SupportScreen(
    uiState: SupportUiState,
    handleListSize: List<Int>,
    onFAQCategoryClicked: (Int) -> Unit,
    onListItemClicked: (Int) -> Unit,
    onSearchBarClicked: () -> Unit,
    onSupportSubCategoryClicked: (Int) -> Unit,
    onCallSupportClicked: () -> Unit,
    onMessageSupportClicked: (Int) -> Unit,
    onFaqClicked: (Int) -> Unit,
    onActiveTicketInfoClicked: () -> Unit,
    onCloseTicketRequested: () -> Unit,
    onSupportMessageRequested: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Texts are read once per composition and shared by the header and every row below.
    val texts = getSupportTextResource()
    Column(modifier = Modifier.fillMaxSize()) {
        // Header bar: a tappable back arrow followed by the screen title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.extraColors.gray02)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Because clickable comes before padding, the 16dp end padding is inside the tap area
            // of the arrow.
            Text(
                text = texts.arrowBack,
                modifier = Modifier.clickable(onClick = onBackClicked).padding(end = 16.dp),
                color = AppTheme.extraColors.gray08,
            )
            Text(text = texts.request, style = MaterialTheme.typography.h6, color = AppTheme.extraColors.inverse)
        }
        // The counters start at 0 on every composition, so the indices always match the current
        // handleListSize.
        var faqIndex = 0
        var categoryIndex = 0
        // Each id gets its list position and, for FAQ and category items, its place among items of
        // that kind. For example, [SEARCH_FIELD, FAQ_TITLE, FAQ_ITEM, FAQ_ITEM, CATEGORY_TITLE,
        // CATEGORY_ITEM] gives indices -1, -1, 0, 1, -1, 0.
        val rows = handleListSize.mapIndexed { position, type ->
            val index = when (type) {
                SupportScreen.TYPE_FAQ_ITEM -> faqIndex++
                SupportScreen.TYPE_CATEGORY_ITEM -> categoryIndex++
                else -> -1
            }
            // Position is what position-based clicks report; index is -1 for every id that is
            // neither an FAQ nor a category item.
            Triple(position, type, index)
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(rows.size) { row ->
                val (position, type, index) = rows[row]
                // This when has no else branch, so an id not listed here produces an empty item.
                when (type) {
                    // With no banner data the title is empty and the subtitle is null, and
                    // SupportRow then hides the subtitle.
                    SupportScreen.TYPE_BANNER -> SupportRow(
                        title = uiState.updateBannerData?.title.orEmpty(),
                        subtitle = uiState.updateBannerData?.description,
                        onClick = { onListItemClicked(position) },
                    )
                    // The subtitle shows the ticket count. The red dot appears when the ticket
                    // state says there are unseen answers or when hasUnseenTickets is set.
                    SupportScreen.TYPE_ACTIVE_TICKETS -> SupportRow(
                        title = texts.activeRequests,
                        subtitle = uiState.onFetchActiveTicketsCount.toString(),
                        badge = uiState.supportItemState == SupportItemState.ACTIVE_TICKET_HAS_UNSEEN || uiState.hasUnseenTickets,
                        onClick = onActiveTicketInfoClicked,
                    )
                    // Ride cards pass their ride index to onMessageSupportClicked; the trailing
                    // "all rides" item reports this row's position.
                    SupportScreen.TYPE_RIDE_HISTORY -> RecentRides(uiState, texts, onMessageSupportClicked) { onListItemClicked(position) }
                    // The search field only forwards its click.
                    SupportScreen.TYPE_SEARCH_FIELD -> SupportSearchField(onSearchBarClicked)
                    SupportScreen.TYPE_FAQ_TITLE -> SupportTitle(texts.mostRepetitive)
                    // getOrNull gives an empty title when the index is outside the FAQ list,
                    // instead of throwing; the click still passes the index.
                    SupportScreen.TYPE_FAQ_ITEM -> SupportRow(
                        title = uiState.faqs?.getOrNull(index)?.title.orEmpty(),
                        onClick = { onFaqClicked(index) },
                    )
                    SupportScreen.TYPE_CATEGORY_TITLE -> SupportTitle(texts.categories)
                    // Categories are handled like FAQs: the title comes from the category list at
                    // the index, and the click passes that index.
                    SupportScreen.TYPE_CATEGORY_ITEM -> SupportRow(
                        title = uiState.categories?.getOrNull(index)?.title.orEmpty(),
                        onClick = { onSupportSubCategoryClicked(index) },
                    )
                    // Static rows use text from the dictionary and send their own callbacks.
                    SupportScreen.TYPE_CLOSED_TICKETS -> SupportRow(
                        title = texts.ticketingShowPreviousRequests,
                        onClick = onCloseTicketRequested,
                    )
                    SupportScreen.TYPE_CALL_SUPPORT -> SupportRow(
                        title = texts.inAppSupportCallToSupport,
                        onClick = onCallSupportClicked,
                    )
                }
            }
        }
    }
}

/** The driver's latest rides, side by side; the last item opens the whole list. */
@Composable
private fun RecentRides(
    uiState: SupportUiState,
    texts: SupportTextResource,
    onRideClicked: (Int) -> Unit,
    onAllRidesClicked: () -> Unit,
) {
    // Heading, optional loading bar, then a horizontal strip of rides.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        SupportTitle(texts.iNoticed)
        // The grey bar shows while rides load, but the strip below is still drawn. Because padding
        // comes after height and before background, the grey area is 96 − 2 × 16 = 64dp tall and
        // inset 16dp.
        if (uiState.rideHistoryShimmer) {
            Box(modifier = Modifier.fillMaxWidth().height(96.dp).padding(16.dp).background(AppTheme.extraColors.gray02))
        }
        // Each ride card uses an outer 8dp padding placed before background and clickable, so that
        // margin is neither grey nor tappable; the inner 12dp padding is both.
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            // A null ride list draws no cards, but the trailing item below is still added.
            itemsIndexed(uiState.updateRideHistoryItemsData.orEmpty()) { index, ride ->
                Column(
                    modifier = Modifier
                        .padding(8.dp)
                        .background(AppTheme.extraColors.gray01)
                        .clickable { onRideClicked(index) }
                        .padding(12.dp),
                ) {
                    // The origin and destination lines put a dictionary label in front of the
                    // address, which becomes empty when null.
                    Text(text = "${texts.rideOrigin} ${ride.originFormattedAddress.orEmpty()}", color = AppTheme.extraColors.inverse)
                    Text(text = "${texts.rideDestination} ${ride.destinationFormattedAddress.orEmpty()}", color = AppTheme.extraColors.gray07)
                    Text(text = ride.humanReadableID.orEmpty(), color = AppTheme.extraColors.gray06)
                }
            }
            // The link to the full ride list is always the last item in the strip.
            item {
                // Uses the same 8dp outer and 12dp inner padding as the ride cards, so only the
                // inner area responds to taps.
                Text(
                    text = texts.inAppTicketingListOfAllRides,
                    modifier = Modifier.padding(8.dp).clickable(onClick = onAllRidesClicked).padding(12.dp),
                    color = AppTheme.extraColors.primary,
                )
            }
        }
    }
}

/**
 * Bold section heading with 16dp on the sides and top and 8dp below.
 */
@Composable
private fun SupportTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
        fontWeight = FontWeight.Bold,
        color = AppTheme.extraColors.gray08,
    )
}

/**
 * Full-width tappable row with a title, an optional subtitle and an optional red dot. Because
 * clickable comes before padding, the whole padded row is the tap area.
 */
@Composable
private fun SupportRow(title: String, subtitle: String? = null, badge: Boolean = false, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) takes the width left in the row, which pushes the dot to the end edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = AppTheme.extraColors.inverse)
            // A null or empty subtitle draws nothing, so title-only rows keep a single line.
            if (!subtitle.isNullOrEmpty()) Text(text = subtitle, color = AppTheme.extraColors.gray06)
        }
        // The badge is an 8dp red square with 8dp of space before it.
        if (badge) Box(modifier = Modifier.padding(start = 8.dp).size(8.dp).background(AppTheme.extraColors.red))
    }
}
