package o;

/**
 * Keeps a context next to its continuation and caches an intercepted form of itself, filled by
 * intercepted() and cleared to a marker by releaseIntercepted().
 */
public abstract class dD extends fc {
  private transient cD<Object> intercepted;
  private final sD context;

  public dD(cD<Object> continuation, sD coroutineContext) {
    super(continuation);
    this.context = coroutineContext;
  }

  @Override
  public sD getContext() {
    sD context = this.context;
    Oz0.checkNotNull(context);
    return context;
  }

  // Lazily wraps this continuation with the context's interceptor and caches the result.
  public final cD<Object> intercepted() {
    cD intercepted = this.intercepted;
    cD result;
    if (this.intercepted == null) {
      eD interceptor = this.getContext().get(eD.Key);
      // With no interceptor under eD.Key, or a null result from it, the object caches itself.
      if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null) {
        intercepted = this;
      }

      result = this.intercepted = intercepted;
    } else {
      result = intercepted;
    }

    return result;
  }

  // Hands a cached intercepted continuation back to the interceptor and marks it as released.
  @Override
  public void releaseIntercepted() {
    cD<Object> intercepted = this.intercepted;
    if (this.intercepted != null && intercepted != this) {
      sD.b element = this.getContext().get(eD.Key);
      Oz0.checkNotNull(element);
      ((eD) element).releaseInterceptedContinuation(intercepted);
    }

    // Set even when nothing was handed back; the field is then non-null, so a later intercepted()
    // returns this marker instead of asking the interceptor again.
    this.intercepted = uw.INSTANCE;
  }

  public dD(cD<Object> continuation) {
    // A null continuation leaves the context null, which getContext then passes to
    // Oz0.checkNotNull.
    this(continuation, continuation != null ? continuation.getContext() : null);
  }
}
