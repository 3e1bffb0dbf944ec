/*
 * Collects a flow to completion into a collection. toList and toSet delegate to toCollection,
 * which adds each element in arrival order and returns the same destination it was given.
 */
package app.core

import kotlinx.coroutines.flow.Flow

public suspend fun <T, C : MutableCollection<in T>> Flow<T>.toCollection(
    destination: C
): C {
    collect { value ->
        destination.add(value)
    }
    return destination
}

public suspend fun <T> Flow<T>.toList(
    list: MutableList<T> = mutableListOf<T>()
): List<T> = toCollection(list)

public suspend fun <T> Flow<T>.toSet(
    set: MutableSet<T> = mutableSetOf<T>()
): Set<T> = toCollection(set)
