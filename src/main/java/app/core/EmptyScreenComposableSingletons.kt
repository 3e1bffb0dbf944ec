/*
 * Holds one reusable composable lambda that renders a full-size error screen with a fixed image, a
 * hard-coded Persian title and an empty description.
 */
package app.core

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.galdeto.compose_uikit.R

internal object EmptyScreenComposableSingletons {
    /**
     * Kept as a property of an object, so every caller gets the same lambda instance rather than
     * building a new one.
     */
    val errorScreen: @Composable () -> Unit = {
        EmptyScreen(
            modifier = Modifier.fillMaxSize(),
            image = R.drawable.img_snapp,
            title = "خطا",
            description = ""
        )
    }
}
