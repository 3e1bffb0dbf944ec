/*
 * Makes a DehkhodaTexts object readable by nested composables through a composition local instead
 * of parameters.
 */
@file:JvmName("DehkhodaTextsProvider")

package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Defaults to null, so reading it outside TextContainer yields null.
 */
val LocalDehkhodaTexts = compositionLocalOf<DehkhodaTexts?> { null }

@Composable
fun <T: DehkhodaTexts> TextContainer(texts: T, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalDehkhodaTexts provides texts) {
        content()
    }
}
