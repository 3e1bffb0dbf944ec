/*
 * Renders one row of compliment chips for a lazy list, picked by index from a list of pairs. A
 * full pair is drawn as two chips in ContainerItem, followed by a small spacer in the background
 * colour. A pair without a second item is drawn as a single chip with no spacer, so the gap
 * appears only after full rows.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

class ComplimentItemsContent(private val pairItemList: List<Pair<ItemHolder, ItemHolder?>>){

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // index must be within pairItemList, and an out-of-range index throws. With pairs
            // (A,B),(C,null), index 0 takes this branch and index 1 the else branch.
            if (pairItemList[index].second != null) {
                ContainerItem(contentOne = { modifier ->
                    run { RatingReasonChip(item = pairItemList[index].first, modifier = modifier) }
                }) { modifier ->
                    run {
                        RatingReasonChip(
                            item = pairItemList[index].second!!, modifier
                        )
                    }
                }

                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(id = cab.snapp.driver.common.R.dimen.padding_small))
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.background)
                )
            } else {
                // The empty second slot ignores its modifier and emits nothing, so the lone chip
                // is the only weighted child and takes the row's remaining width.
                ContainerItem(contentOne = { modifier ->
                    run {
                        RatingReasonChip(
                            item = pairItemList[index].first, modifier
                        )
                    }
                }) {}
            }

        }
    }
}
