/*
 * Builds a lazy list body with one favorite-place row per list element, followed by a single
 * trailing add-place item, and forwards the click callbacks unchanged.
 */
package app.core

import androidx.compose.foundation.lazy.LazyListScope

class FavoritePlaceRowContent(
    private val favoritePlaceList: List<FavoritePlaceInfo>,
    private val onFavoritePlaceItemLongedClicked: (() -> Unit),
    private val onFavoritePlaceItemAddClicked: (() -> Unit),
    private val onFavoritePlaceItemClicked: ((FavoritePlaceInfo) -> Unit),
    private val isEditable: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each row gets a one-element list holding only its own entry, so the shared item
        // composable renders exactly one place per lazy-list slot.
        scope.items(count = favoritePlaceList.size) { index ->
            FavoritePlaceItemContent(
                favoritePlaceList = listOf(favoritePlaceList[index]),
                isEditable = isEditable,
                onFavoritePlaceItemClicked = onFavoritePlaceItemClicked,
                onFavoritePlaceItemLongedClicked = onFavoritePlaceItemLongedClicked
            )
        }

        scope.item {
            AddPlaceItemContent(favoritePlaceList = favoritePlaceList) {
                onFavoritePlaceItemAddClicked.invoke()
            }
        }
    }
}
