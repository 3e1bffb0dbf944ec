/*
 * Runs the fake location ban check on every emission and ignores the emitted boolean.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal class FakeLocationBanCollector(private val presenter: DashboardInteractor) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        presenter.checkBanFakeLocation()
    }

}
