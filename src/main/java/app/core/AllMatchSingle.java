/*
 * Reports as one Boolean whether every item from the source passes the predicate. subscribeActual
 * subscribes an AllMatchObserver to the source. The observer answers false and disposes upstream
 * at the first failing item, answers true on completion, and forwards errors. Its done flag lets
 * at most one terminal signal reach the downstream.
 */
package app.core;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Returns a Single that emits a boolean that indicates whether all of the items emitted by the
 * source Observable satisfy a condition.
 *
 * @param <T> the value type
 */
public final class AllMatchSingle<T> extends SingleBase22<Boolean>
    implements FuseToObservable<Boolean> {
  public final SourceRef<T> source;
  public final Predicate2<? super T> predicate;

  public AllMatchSingle(SourceRef<T> source,Predicate2<? super T> predicate) {
    this.source = source;
    this.predicate = predicate;
  }

  @Override
  public final void subscribeActual(final SingleObserver<? super Boolean> observer) {
    AllMatchObserver<T> allMatchObserver = new AllMatchObserver<>(observer, predicate);
    source.subscribe(allMatchObserver);
  }

  @Override
  public Observable<Boolean> fuseToObservable() {
    // Goes through the RxJavaPlugins assembly hook, so an installed hook may replace the returned
    // Observable.
    return RxJavaPlugins.onAssembly(new AllMatchObservable(source, predicate));
  }

  public static final class AllMatchObserver<T> implements SimpleObserver<T>, Disposable2 {
    public final SingleObserver<? super Boolean> downstream;
    public final Predicate2<? super T> predicate;

    public Disposable2 upstream;

    /**
     * Set by the first terminal outcome. After that, onNext and onComplete return at once, and a
     * late error goes to RxJavaPlugins.onError instead of downstream.
     */
    public boolean done;

    public AllMatchObserver(SingleObserver<? super Boolean> actual,
        Predicate2<? super T> predicate) {
      this.downstream = actual;
      this.predicate = predicate;
    }

    @Override
    public void onNext(T t) {
      if (done) {
        return;
      }

      boolean b;

      try {
        b = predicate.test(t);
      } catch (Throwable ex) {
        // Fatal errors are rethrown here. Other errors dispose the upstream and end the Single
        // through onError; done is still false then, so the error is forwarded.
        Exceptions.throwIfFatal(ex);
        upstream.dispose();
        onError(ex);
        return;
      }

      if (!b) {
        done = true;
        upstream.dispose();
        downstream.onSuccess(false);
      }
    }

    @Override
    public void onError(Throwable e) {
      if (done) {
        RxJavaPlugins.onError(e);
        return;
      }
      done = true;
      downstream.onError(e);
    }

    @Override
    public void onComplete() {
      if (done) {
        return;
      }
      done = true;
      // An empty source reaches here with no item tested, so it yields true.
      downstream.onSuccess(true);
    }

    @Override
    public void onSubscribe(Disposable2 upstreamDisposable) {
      // validate rejects a second subscription while upstream is already set, so
      // downstream.onSubscribe runs only once.
      if (DisposableHelper.validate(this.upstream, upstreamDisposable)) {
        this.upstream = upstreamDisposable;
        downstream.onSubscribe(this);
      }
    }

    @Override
    public void dispose() {
      upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
      return upstream.isDisposed();
    }
  }
}
