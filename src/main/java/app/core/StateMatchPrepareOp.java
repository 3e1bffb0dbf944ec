/*
 * Conditional list-add step that lets a node join the job's lock-free list only while the job's
 * state is still the exact object captured at construction.
 */
package app.core;

import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.internal.LockFreeLinkedListKt;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class StateMatchPrepareOp extends LockFreeLinkedListNode.CondAddOp {
    public final Object expectedState;
    public final JobSupport stateHolder;

    public StateMatchPrepareOp(LockFreeLinkedListNode node, JobSupport jobSupport, Object expected) {
        super(node);
        this.stateHolder = jobSupport;
        this.expectedState = expected;
    }

    @Override
    public Object prepare(LockFreeLinkedListNode node) {
        // The comparison is by reference: null lets the add proceed, and CONDITION_FALSE aborts it
        // once the state object has changed.
        return this.stateHolder.getState$kotlinx_coroutines_core() == this.expectedState ? null : LockFreeLinkedListKt.getCONDITION_FALSE();
    }
}
