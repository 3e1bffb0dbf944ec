/*
 * Base for restricted-suspension coroutine steps. The constructor rejects a non-null completion
 * whose context is anything but EmptyCoroutineContext, and getContext always reports that empty
 * context.
 */
package app.core;

public abstract class RestrictedCoroutine extends BaseContinuationImpl {
    public RestrictedCoroutine(Continuation3<Object> completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext"
                                                .toString());
        }
    }

    @Override public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
