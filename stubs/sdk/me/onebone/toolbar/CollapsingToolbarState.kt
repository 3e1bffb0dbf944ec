// Stand-in for the compose collapsing-toolbar library (me.onebone.toolbar), which the Maven
// registry does not serve: the members the app calls, with a toolbar that keeps its full height.
package me.onebone.toolbar

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

/** The toolbar's collapse: [progress] runs from 0 (collapsed) to 1 (expanded). */
@Stable
class CollapsingToolbarState(initial: Float = 1f) {
    var progress: Float by mutableFloatStateOf(initial)
        private set
}
