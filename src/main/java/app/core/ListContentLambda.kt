package app.core

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * One function class shared by two lambdas: [kind] 0 copies a [DashboardUiState],
 * any other kind fills a lazy list with the captured items.
 */
class ListContentLambda(private val kind: Int, private val flag: Boolean, private val captured: Any?) : Function1<Any?, Any?> {
    /**
     * The argument type must match kind. A DashboardUiState for kind 0 and a LazyListScope
     * otherwise; a wrong pairing throws ClassCastException.
     */
    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            val uiState = argument as DashboardUiState
            val presenter = captured as DashboardPresenter
            uiState.copy(showRideOptionButtonAndModel = presenter.offerOptionsEnabled, showRatingAnimation = flag)
        }
        else -> {
            val scope = argument as LazyListScope
            val items = captured as List<*>
            val contentType = ItemsColumn.DefaultContentType
            // A null key makes the lazy list key items by position; flag is passed to every item's
            // content.
            scope.items(items.size, null, ItemsColumn.IndexedContentType(contentType, items), composableLambdaInstance(-632812321, true, ItemsColumn.IndexedItemContent(items, flag)))
            Unit
        }
    }
}
