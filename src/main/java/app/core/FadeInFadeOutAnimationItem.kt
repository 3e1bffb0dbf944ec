/*
 * Pairs a key of any type with a composable that wraps given content.
 */
package app.core

import androidx.compose.runtime.Composable

data class FadeInFadeOutAnimationItem<T>(
    val key: T,
    val transition: @Composable (content: @Composable () -> Unit) -> Unit
)
