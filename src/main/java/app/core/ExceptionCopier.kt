package app.core

import java.lang.reflect.Constructor

/**
 * Builds a new throwable through the given (String) constructor, keeping the original message
 * and chaining the original throwable as its cause.
 */
internal class ExceptionCopier(constructor: Constructor<*>) : Function1<Throwable, Throwable> {
    private val constructor: Constructor<*> = constructor

    override fun invoke(throwable: Throwable): Throwable {
        // The constructor must take exactly one String; a null message passes through.
        val copy = constructor.newInstance(throwable.message) as Throwable
        // initCause throws if the constructor already set a cause.
        copy.initCause(throwable)
        return copy
    }
}
