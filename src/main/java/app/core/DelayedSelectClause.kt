/*
 * Provides a select clause bound to timeoutMillis, built on internal kotlinx.coroutines select
 * types that the suppressed visibility errors make reachable here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.selects.RegistrationFunction
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause0Impl
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

internal class DelayedSelectClause(private val timeoutMillis: Long) {
    val selectClause: SelectClause0
        get() = SelectClause0Impl(this, DelayedSelectClause::register as RegistrationFunction)

    private fun register(select: SelectInstance<*>, ignoredParam: Any?) {
        // A zero or negative timeout selects at once, during registration, and schedules nothing.
        if (timeoutMillis <= 0) select.selectInRegistrationPhase(Unit)
        else {
            val handler = TimeoutHandler(select, this)
            select as SelectImplementation<*>
            val context = select.context
            // The handle of the scheduled TimeoutHandler is disposed when the select completes, so
            // another clause winning leaves no pending timeout.
            DelayHelper.getDelay(context).invokeOnTimeout(timeoutMillis, handler, context)
                .let { select.disposeOnCompletion(it) }
        }
    }
}
