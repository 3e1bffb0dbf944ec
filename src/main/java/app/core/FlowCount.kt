/*
 * Counts a flow's elements, either all of them or those matching a suspending predicate, by
 * collecting the flow to completion.
 */
package app.core

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.count() = run {
    var counter = 0
    collect { ++counter }
    counter
}

suspend fun <T> Flow<T>.count(predicate: suspend (T) -> Boolean) = run {
    var counter = 0
    collect { if (predicate(it)) ++counter }
    counter
}
