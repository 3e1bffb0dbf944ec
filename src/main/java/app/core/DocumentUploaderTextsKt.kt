/*
 * Reads the composition-local Dehkhoda texts and casts them to DocumentUploaderTexts; any other
 * stored type throws ClassCastException.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.profile.units.documentuploader.dehkhoda.DocumentUploaderTexts

@Composable
@ReadOnlyComposable
fun getDocumentUploaderTexts(): DocumentUploaderTexts {
    return LocalDehkhodaTexts.current as DocumentUploaderTexts
}
