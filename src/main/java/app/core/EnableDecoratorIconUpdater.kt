package app.core

import android.view.MenuItem
import com.chuckerteam.chucker.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the icon for enabling the decorator based on its state.
 *
 * @property fragment The HttpTransactionFragment context.
 * @property menuItem The menu item to be updated.
 */
internal class EnableDecoratorIconUpdater(
    private val fragment: HttpTransactionFragment,
    private val menuItem: MenuItem,
) {

    /**
     * Collects the Boolean flow from the view model and updates the menu item icon accordingly.
     */
    suspend fun update() {
        // Suspends until the flow completes or the calling coroutine is cancelled, swapping the
        // icon on each emitted state.
        fragment.viewModel.enableDecorator.collect(IconCollector(menuItem))
    }

    private class IconCollector(private val menuItem: MenuItem) : FlowCollector<Boolean> {

        /**
         * Updates the menu item icon based on the value of the decorator's state.
         *
         * @param value The state of the decorator.
         */
        override suspend fun emit(value: Boolean) {
            // emit runs in the coroutine that called update, so update has to run on the main
            // thread for setIcon to touch the menu.
            val iconId = if (value) {
                R.drawable.chucker_ic_enabled_decorator_white
            } else {
                R.drawable.chucker_ic_disabled_decorator_white
            }
            menuItem.setIcon(iconId)
        }
    }
}
