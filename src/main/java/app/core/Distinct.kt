/*
 * Wraps flows in DistinctFlow, which is built from a key selector and an equivalence check. The
 * default selector and comparator are single shared instances. Because of this,
 * distinctUntilChangedCore can recognise by reference that a flow is already wrapped with the same
 * functions. It then returns that flow as it is instead of nesting a second wrapper.
 */
package app.core

import kotlinx.coroutines.flow.Flow

/**
 * These are kept as top-level values so that repeated calls pass the identical instances that the
 * === checks match.
 */
private val identityKeySelector: (Any?) -> Any? = { it }
private val areEqualComparator: (Any?, Any?) -> Boolean = { first, second -> first == second }

// Reuses the given flow when it already is a DistinctFlow with the same selector and comparator
public fun <T> distinctUntilChangedCore(
    flow: Flow<T>,
    keySelector: (T) -> Any?,
    areEquivalent: (Any?, Any?) -> Boolean
): Flow<T> {
    if (flow is DistinctFlow<*> && flow.keySelector === keySelector && flow.areEquivalent === areEquivalent) {
        return flow
    }
    return DistinctFlow(flow, keySelector, areEquivalent)
}

// A CallStateFlow is returned unchanged
public fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> =
    if (flow !is CallStateFlow) distinctUntilChangedCore(flow, identityKeySelector, areEqualComparator) else flow

public fun <T, K> distinctUntilChangedBy(flow: Flow<T>, keySelector: (T) -> K): Flow<T> =
    distinctUntilChangedCore(flow, keySelector, areEqualComparator)

@Suppress("UNCHECKED_CAST")
public fun <T> distinctUntilChanged(flow: Flow<T>, areEquivalent: (T, T) -> Boolean): Flow<T> =
    distinctUntilChangedCore(flow, identityKeySelector, areEquivalent as (Any?, Any?) -> Boolean)
