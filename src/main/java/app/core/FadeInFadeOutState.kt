package app.core

import androidx.compose.runtime.RecomposeScope

/** What FadeInFadeOut remembers between compositions: the snackbar shown, the items still fading and the scope to redraw. */
class FadeInFadeOutState<T> {
    var current: T? = null
    val items = mutableListOf<FadeInFadeOutAnimationItem<T>>()
    var scope: RecomposeScope? = null
}
