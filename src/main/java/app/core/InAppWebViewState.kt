package app.core

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The page an in-app web view loads, with the headers it sends, and whether it is still loading. */
class InAppWebViewState(val url: String, val additionalHttpHeaders: Map<String, String> = emptyMap()) {
    var isLoading by mutableStateOf(true)
}
