/*
 * Builds a lazy-list item lambda that renders the subcategory at each index, drawing nothing for
 * null entries or entries with a null id.
 */
package app.core

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory

fun SubcategoryItemContent(
    subcategories: List<SupportSubcategory?>,
    onSubcategoryClick: (SupportSubcategory) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit =
    { index ->
        val item = subcategories[index]
        if (item?.id != null) {
            SupportSubCategory(item, onSubcategoryClick, false)
        }
    }
