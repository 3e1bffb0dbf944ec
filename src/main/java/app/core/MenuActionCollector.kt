/*
 * Handles menu unit actions. Navigate back runs back handling, detach removes the child by order,
 * and all other actions do nothing.
 */
package app.core

import cab.snapp.driver.models.actions.MenuUnitsActions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal class MenuActionCollector(private val presenter: DashboardInteractor) : FlowCollector<MenuUnitsActions> {
    override suspend fun emit(value: MenuUnitsActions) {
        // Each action, before the switch, launches a presenter-scoped job that refreshes the
        // messages count after five seconds. Its empty handler swallows any failure.
        presenter.presenterScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            delay(5.seconds)
            presenter.handlestateMessagesCountUpdated(presenter.dataProvider.getMessagesCount())
        }
        when (value) {
            MenuUnitsActions.NAVIGATE_BACK -> presenter.onBackPressed()
            MenuUnitsActions.DETACH -> presenter.router.detachChildByOrder()
            else -> {}
        }
    }

}
