/*
 * Compose parts of the support search screen: texts read through LocalDehkhodaTexts, a close
 * button, a search field and the result list. The field keeps its own text and reports every
 * change upward. It searches after a pause in typing or on the keyboard's search key. The list
 * draws nothing while loading or when the result is marked empty.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.support.units.supportSearchCategory.textResource.SupportSearchCategoryTextResource
import kotlinx.coroutines.delay

/** The search's texts, as provided by its view's TextContainer. */
val supportSearchCategoryTextResource: SupportSearchCategoryTextResource
    /**
     * Casts whatever LocalDehkhodaTexts holds. A text container of another type throws
     * ClassCastException here.
     */
    @Composable @ReadOnlyComposable get() = LocalDehkhodaTexts.current as SupportSearchCategoryTextResource

/** The search's close button. */
@Composable
fun CloseButton(modifier: Modifier = Modifier, onCloseClick: () -> Unit) {
    // An empty closeButton text falls back to "✕", so the button stays visible and tappable.
    Text(
        text = supportSearchCategoryTextResource.closeButton.ifEmpty { "✕" },
        modifier = modifier.clickable(onClick = onCloseClick).padding(16.dp),
        color = AppTheme.extraColors.gray08,
    )
}

/**
 * The search field: each change is reported at once ([onSearchTextChange]) and searched
 * ([onSearch]) once the driver stops typing for a moment, or at once on the keyboard's search key.
 */
@Composable
fun SearchTextField(
    onSearchTextChange: (String) -> Unit,
    isSearchActive: MutableState<Boolean>,
    onSearch: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?,
) {
    // The text survives recompositions and is the key of the LaunchedEffect below.
    var text by remember { mutableStateOf("") }
    // Each change of text cancels the previous effect's delay and starts a new one. onSearch
    // therefore runs only after typing pauses for a quarter of WAITING_TIME. For example, typing
    // "a" then "b" quickly cancels the search for "a" and searches only "ab". Empty text never
    // starts this delayed search.
    LaunchedEffect(text) {
        if (text.isNotEmpty()) {
            delay(SupportSearchCategoryListInteractor.WAITING_TIME / 4)
            onSearch(text)
        }
    }
    // Every keystroke is reported at once through onSearchTextChange. The field is editable only
    // while isSearchActive is true. The search key hides the keyboard and searches the current
    // text immediately, without the delay or an emptiness check.
    TextField(
        value = text,
        onValueChange = {
            text = it
            onSearchTextChange(it)
        },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("support_search_field"),
        placeholder = { Text(text = getSearchHint()) },
        singleLine = true,
        enabled = isSearchActive.value,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            keyboardController?.hide()
            onSearch(text)
        }),
    )
}

@Composable
@ReadOnlyComposable
private fun getSearchHint(): String = supportSearchCategoryTextResource.supportSearchCategoryEmptyText.let { "" }

/** The subcategories the search found. */
@Composable
fun SupportSearchCategoryList(
    onSubcategoryClick: (SupportSubcategory) -> Unit,
    searchResultFetched: List<SupportSubcategory>,
    fetchEmptyList: Boolean,
    showLoading: Boolean,
) {
    // While loading, or when fetchEmptyList is set, the function returns before drawing anything.
    if (fetchEmptyList || showLoading) return
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Each row shows the title, or empty text when it is null. A click passes the whole
        // subcategory on.
        items(searchResultFetched) { subcategory ->
            Column(modifier = Modifier.fillMaxWidth().clickable { onSubcategoryClick(subcategory) }.padding(16.dp)) {
                Text(text = subcategory.title.orEmpty(), color = AppTheme.extraColors.inverse)
            }
        }
    }
}
