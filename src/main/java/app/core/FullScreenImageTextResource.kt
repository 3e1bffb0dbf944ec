/*
 * Gets the text resource by casting the application context; the cast throws if the Application
 * doesn't implement that interface.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

import cab.snapp.driver.messages.units.fullScreen.image.fullScreenTextResource.FullScreenImageTextResource

@Composable
@ReadOnlyComposable
fun getFullScreenImageTextResource(): FullScreenImageTextResource {
    return LocalContext.current.applicationContext as FullScreenImageTextResource
}
