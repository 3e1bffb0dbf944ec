package app.core

/** The tabs the dashboard opened, in order; the dashboard's back press returns along it. */
class HistoryStack<T> {
    private val items = ArrayList<T>()

    val size: Int get() = items.size

    /** The item added last, or null when the stack is empty. */
    val lastInsertedItem: T? get() = items.lastOrNull()

    fun add(item: T) {
        items.add(item)
    }

    /** Removes the last occurrence of [item]. */
    fun remove(item: T) {
        val index = items.lastIndexOf(item)
        if (index >= 0) items.removeAt(index)
    }

    /** Removes and returns the item added last. */
    fun popItem(): T? = items.removeLastOrNull()
}
