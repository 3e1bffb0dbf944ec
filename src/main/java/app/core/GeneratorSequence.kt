/*
 * Lazy sequence that starts from getInitialValue and passes each element to getNextValue to get
 * the next one, stopping at the first null. Every iterator starts over from the initial value.
 * hasNext caches the computed item, so a later next returns it without calling the generators
 * again.
 */
package app.core

class GeneratorSequence<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {
    override fun iterator() = object : Iterator<T> {

        // -2: not started, -1: next item must be computed, 0: finished, 1: item ready
        var nextItem = null as T?
        var nextState: Int = -2

        override fun hasNext(): Boolean {
            if (nextState < 0) computeNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState < 0) computeNext()
            if (nextState == 0) throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val result = nextItem as T
            nextState = -1
            return result
        }

        fun computeNext() {
            // The !! holds because next sets state -1 only after it has returned a non-null item.
            nextItem = if (nextState == -2) getInitialValue() else getNextValue(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }
    }
}
