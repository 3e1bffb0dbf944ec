package app.core

import androidx.compose.runtime.Composable

/** What a container draws for one attached child. */
sealed class ComposableHolder {
    @Composable
    abstract fun Content()

    /** Draws a fixed composable. */
    class InstanceComposableHolder(private val view: @Composable () -> Unit) : ComposableHolder() {
        @Composable
        override fun Content() = view()
    }

    /** Asks [provider] for the child's view each time it is drawn; draws nothing while there is none. */
    class ProviderComposableHolder(private val provider: () -> ComposeViewConstructor?) : ComposableHolder() {
        @Composable
        override fun Content() {
            provider()?.View()
        }
    }
}
