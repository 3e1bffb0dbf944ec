/*
 * Coroutine context element carrying one mutable flag, dispatcherWasUnconfined, which starts
 * false; the element is looked up through the shared Key.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnconfinedEventLoopContext extends AbstractCoroutineContextElement {
    /**
     * The constructor passes this key to super, so context[Key] retrieves this element.
     */
    public static final Key Key = new Key(null);
    public boolean dispatcherWasUnconfined;

    public static final class Key implements CoroutineContext.Key<UnconfinedEventLoopContext> {
        private Key() {
        }

        public Key(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public UnconfinedEventLoopContext() {
        super(Key);
    }
}
