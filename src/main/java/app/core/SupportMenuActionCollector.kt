/*
 * Handles support menu actions: NAVIGATE_BACK refreshes the active tickets count, and other
 * actions are ignored.
 */
package app.core

import cab.snapp.driver.models.actions.MenuUnitsActions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SupportMenuActionCollector(
    private val interactor: SupportInteractor
) : FlowCollector<MenuUnitsActions> {
    override suspend fun emit(value: MenuUnitsActions) {
        when (value) {
            MenuUnitsActions.NAVIGATE_BACK -> {
                // Launching the fetch instead of calling it directly returns from emit at once, so
                // the collected flow is not held up by the fetch.
                interactor.run { presenterScope.launch { fetchActiveTicketsCount() } }
            }

            else -> {}
        }
    }

}

/** The support unit's collector under the name its subscription makes it by. */
fun MenuActionCollector(interactor: SupportInteractor) = SupportMenuActionCollector(interactor)
