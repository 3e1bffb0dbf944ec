/*
 * Forwards each emitted message count unchanged to the presenter's message-count handler.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class MessagesCountCollector(private val presenter: DashboardPresenter) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        presenter.handlestateMessagesCountUpdated(value)
    }
}
