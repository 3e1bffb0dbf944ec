package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

// What the support lists' views ask of their paged items and of the kit.

/** The first page is loading and nothing is shown yet. */
fun <T : Any> hasInitialLoading(items: LazyPagingItems<T>?): Boolean = PagingItemsHelper.hasInitialLoading(items)

/** Nothing is loaded (or there is no list). */
fun <T : Any> LazyPagingItems<T>?.isEmpty(): Boolean = PagingItemsHelper.isEmpty(this)

/** A grey bar standing for a ride while the list loads. */
@Composable
fun RideHistoryLoadingItem() {
    Box(modifier = Modifier.fillMaxWidth().height(72.dp).padding(8.dp).background(AppTheme.extraColors.gray02))
}

/** The retry of an error screen whose text the caller names [message]; the kit shows its button. */
fun ErrorRetryAction(message: String, buttonText: String) = ErrorRetryAction(buttonText)

/** The retry of an error screen, under the name the ride list gives it. */
fun ErrorScreenAction(message: String, buttonTitle: String) = ErrorRetryAction(buttonTitle)

/** The crash reporter, where the support views report what should not happen. */
object ReportProviders {
    val providerCrashlytics get() = CrashlyticsDelegate.providerCrashlytics
}
