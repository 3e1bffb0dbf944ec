package app.core

/** A lazy value that [reset] drops, so that the next read makes a new one. */
class ResettableLazy<T>(private val initializer: () -> T) : Lazy<T> {
    @Volatile
    private var current: Lazy<T> = lazy(initializer)

    override val value: T
        get() = current.value

    override fun isInitialized(): Boolean = current.isInitialized()

    fun reset() {
        current = lazy(initializer)
    }
}

fun <T> resettableLazy(initializer: () -> T): ResettableLazy<T> = ResettableLazy(initializer)
