package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [items] in rows of two cells of equal width, lazily; [itemView] draws each item with its
 * index, and the cells the last row has left over stay empty.
 */
@Composable
fun <T> CustomLazyVerticalGrid(
    items: List<T>,
    itemView: @Composable (modifier: Modifier, index: Int, item: T) -> Unit,
) {
    val columns = 2
    LazyColumn {
        items((items.size + columns - 1) / columns) { row ->
            Row {
                for (column in 0 until columns) {
                    val index = row * columns + column
                    if (index < items.size) {
                        itemView(Modifier.weight(1f), index, items[index])
                    } else {
                        CustomLazyVerticalGridSingletons.emptyCell(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
