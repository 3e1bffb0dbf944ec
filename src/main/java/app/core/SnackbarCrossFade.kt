/*
 * Cross-fades snackbars, so that an outgoing one fades out while the incoming one fades in. A
 * remembered state holds the current snackbar and a list of animation items. Each item pairs a
 * snackbar key with a transition that wraps its content in an opacity layer. When data changes,
 * the list is rebuilt from the existing keys plus the new one. Each transition reads its opacity
 * from animatedOpacity, which animates between 0 and 1 and then calls back. When an outgoing item
 * finishes fading, it removes itself and triggers recomposition through the stored scope.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics

/**
 * Снекбар с анимацией исчезновения и появления.
 * При изменении текущего снекбара старый снекбар исчезает, а новый появляется.
 */
@Composable
public fun FadeInFadeOut(data: SnackbarData?,
                            modifier: Modifier = Modifier,
                            content: @Composable (SnackbarData) -> Unit) {
  val state = remember { FadeInFadeOutState<SnackbarData?>() }
  if (data != state.current) {
    state.current = data
    // Добавляем текущий снекбар и предыдущий (если он ещё существует)
    val items = state.items.map(FadeInFadeOutAnimationItem<SnackbarData?>::key)
      .toMutableList()
    // This skips adding a duplicate when data is still in the list, for example when the same
    // snackbar returns while it is fading out.
    if (items.contains(data).not()) {
      items.add(data)
    }

    state.items.clear()
    // A null data is dropped here, so it only fades the old items out. Example: when B replaces A,
    // A fades out over 75 ms with no delay, while B waits 75 ms and then fades in over 150 ms, so
    // the two never overlap. A lone first snackbar fades in at once.
    state.items.addAll(
      items.filterNotNull().map { snackbar ->
        FadeInFadeOutAnimationItem<SnackbarData?>(
          key = snackbar,
          transition = { children ->
            val isVisible = snackbar == data
            val opacity = animatedOpacity(
              animation = tween(
                durationMillis = if (isVisible) 150 else 75,
                delayMillis = if (isVisible && items.filterNotNull().size != 1) 75 else 0,
                easing = LinearEasing
              ),
              visible = isVisible,
              onAnimationFinish = {
                if (snackbar != state.current) {
                  // Remove item when animation is completed
                  state.items.removeAll { it.key == snackbar }
                  // Recomposes the outer Box, using the scope saved each composition, so the
                  // removed item stops being drawn.
                  state.scope?.invalidate()
                }
              }
            )
            Box(
              modifier = Modifier
                .graphicsLayer(alpha = opacity.value)
                .semantics {
                  liveRegion = LiveRegionMode.Polite
                  dismiss {
                    snackbar.dismiss()
                    true
                  }
                }
            ) {
              children()
            }
          }
        )
      }
    )
  }

  Box(modifier) {
    // This is refreshed every composition so that the onAnimationFinish callbacks always
    // invalidate the live scope.
    state.scope = currentRecomposeScope
    state.items.forEach { (item, transition) ->
      key(item) {
        transition {
          // Never null, because the items were built from filterNotNull.
          content(item!!)
        }
      }
    }
  }
}

@Composable
private fun animatedOpacity(
  animation: AnimationSpec<Float>,
  visible: Boolean,
  onAnimationFinish: () -> Unit = {}
): State<Float> {
  // The start value is the opposite of the target, so a new visible item begins fully transparent.
  val alpha = remember { Animatable(if (visible) 0f else 1f) }
  LaunchedEffect(visible) {
    alpha.animateTo(if (visible) 1f else 0f, animationSpec = animation)
    // Skipped when visible flips mid-animation, because LaunchedEffect cancels animateTo.
    onAnimationFinish()
  }
  return alpha.asState()
}
