/*
 * Builds lazy iterators and sequences from a suspending block: the block becomes an unstarted
 * coroutine whose first step is handed to a SequenceIterator, which also serves as the coroutine's
 * scope and completion.
 */
package app.core;

import java.util.Iterator;

import kotlin.Unit;

public class SequenceBuilder {
    public static <T> Iterator<T> iterator(Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> function2) {
        Intrinsics.checkNotNullParameter(function2, "block");
        SequenceIterator sequenceIterator = new SequenceIterator();
        // createCoroutineUnintercepted does not run the block yet; it runs only when the iterator
        // drives the stored step.
        sequenceIterator.setNextStep(CoroutineIntrinsics.createCoroutineUnintercepted(function2, sequenceIterator, sequenceIterator));
        return sequenceIterator;
    }

    public static <T> Sequence<T> sequence(Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> function2) {
        Intrinsics.checkNotNullParameter(function2, "block");
        // Each iteration starts a fresh run of the block.
        return new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return SequenceBuilder.iterator(function2);
            }
        };
    }
}
