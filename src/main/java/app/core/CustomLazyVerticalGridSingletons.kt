/*
 * Holds shared composable lambdas for CustomLazyVerticalGrid: an empty spacer cell, a padded card
 * cell, and a preview that feeds the card lambda the values 1 to 100.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object CustomLazyVerticalGridSingletons {
    /**
     * Draws nothing but keeps the caller's modifier, so any size it sets still applies.
     */
    internal val emptyCell: @Composable (Modifier) -> Unit = { modifier ->
        Spacer(modifier = modifier)
    }

    /**
     * The item value is ignored; the label comes only from the index passed in.
     */
    internal val indexCard: @Composable (modifier: Modifier, index: Int, item: Int) -> Unit = { modifier, index, _ ->
            Card(
                modifier = modifier
                    .padding(4.dp)
                    .fillMaxWidth()
            ) {
                // The 16dp inner padding sits inside the card, on top of the outer 4dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "Item $index")
                }
            }
        }
    /**
     * Preview-style grid of the values 1 to 100, each drawn by indexCard.
     */
    internal val preview: @Composable () -> Unit = {
        CustomLazyVerticalGrid(
            items = (1..100).toList(),
            itemView = indexCard
        )
    }
}
