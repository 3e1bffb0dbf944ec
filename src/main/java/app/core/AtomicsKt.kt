package app.core

/**
 * Creates a new traced atomic reference with the given [initialValue].
 */
public fun <T> atomic(initialValue: T, trace: TraceLog = TraceLog.Default): TracedAtomicRef<T>
        = TracedAtomicRef(initialValue, trace)

/**
 * Creates a new atomic reference with the given [initialValue] and the default trace.
 */
public fun <T> atomic(initialValue: T): TracedAtomicRef<T>
        = atomic(initialValue, TraceLog.Default)

/**
 * Creates a new traced atomic `Int` value type with the given [initialValue].
 */
public fun atomic(initialValue: Int, trace: TraceLog = TraceLog.Default): IntAtomic
        = IntAtomic(initialValue, trace)

/**
 * Creates a new atomic `Int` value type with the given [initialValue] and the default trace.
 */
public fun atomic(initialValue: Int): IntAtomic
        = atomic(initialValue, TraceLog.Default)

/**
 * Creates a new traced atomic `Long` value type with the given [initialValue].
 */
public fun atomic(initialValue: Long, trace: TraceLog = TraceLog.Default): LongAtomic
        = LongAtomic(initialValue, trace)

/**
 * Creates a new atomic `Long` value type with the given [initialValue] and the default trace.
 */
public fun atomic(initialValue: Long): LongAtomic
        = atomic(initialValue, TraceLog.Default)

/**
 * Creates a new traced atomic `Boolean` value type with the given [initialValue].
 */
public fun atomic(initialValue: Boolean, trace: TraceLog = TraceLog.Default): BooleanAtomic
        = BooleanAtomic(initialValue, trace)

/**
 * Creates a new atomic `Boolean` value type with the given [initialValue] and the default trace.
 */
public fun atomic(initialValue: Boolean): BooleanAtomic
        = atomic(initialValue, TraceLog.Default)
