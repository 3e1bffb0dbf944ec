package app.core;

import kotlin.Unit;

/**
 * Base interface for all the clauses supported by a `select` call.
 */
public interface SelectClause {
    /**
     * The object waited for in this clause.
     */
    Object getClauseObject();

    /**
     * Select clause registration function.
     */
    ComposableFunction3<Object, SelectableInstance<?>, Object, Unit> getRegFunc();

    /**
     * Functional concatenation of the `onCancellation` argument
     * for the `CancellableContinuation.invokeOnCancellation` call.
     */
    ComposableFunction3<SelectableInstance<?>, Object, Object, Func1<Throwable, Unit>> getOnCancellationConstructor();

    /**
     * Process the select clause with the specified {@link Object} value.
     */
    ComposableFunction3<Object, Object, Object, Object> getProcessResFunc();
}
