/*
 * Filters a Maybe: the source's single value is passed on only if the predicate accepts it, and
 * otherwise the result completes empty. subscribeActual wraps each downstream observer in a
 * FilterMaybeObserver and subscribes that wrapper to the source. Errors and completion pass
 * straight through, and disposal goes to the upstream disposable.
 */
package app.core;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class MaybeFilter<T> extends AbstractMaybeWithUpstream<T, T> {
  public final Predicate<? super T> predicate;

  public MaybeFilter(MaybeSourceBase<T> source, Predicate<? super T> predicate) {
    super(source);
    this.predicate = predicate;
  }

  @Override
  public final void subscribeActual(MaybeObserver<? super T> observer) {
    MaybeFilter.FilterMaybeObserver<T> parent = new MaybeFilter.FilterMaybeObserver<>(observer, this.predicate);
    this.source.subscribe(parent);
  }

  public static final class FilterMaybeObserver<T> implements MaybeObserver<T>, Disposable2 {
    public final MaybeObserver<? super T> downstream;
    public final Predicate<? super T> predicate;
    public Disposable2 upstream;

    public FilterMaybeObserver(MaybeObserver<? super T> actual, Predicate<? super T> predicate) {
      this.downstream = actual;
      this.predicate = predicate;
    }

    @Override
    public void dispose() {
      Disposable2 d = this.upstream;
      // upstream is swapped to DISPOSED before the old disposable is disposed, so isDisposed
      // reports true from this point on.
      this.upstream = DisposableHelper.DISPOSED;
      d.dispose();
    }

    @Override
    public boolean isDisposed() {
      return this.upstream.isDisposed();
    }

    @Override
    public void onSubscribe(Disposable2 d) {
      // If upstream is already set, validate disposes the new d and reports an error, so
      // downstream's onSubscribe runs only once, with this observer as its disposable.
      if (DisposableHelper.validate(this.upstream, d)) {
        this.upstream = d;
        this.downstream.onSubscribe(this);
      }

    }

    @Override
    public void onSuccess(T value) {
      MaybeObserver<? super T> observer = this.downstream;

      boolean b;
      try {
        b = this.predicate.test(value);
      } catch (Throwable ex) {
        // Fatal errors are rethrown by throwIfFatal; any other predicate failure is delivered as
        // onError instead of a value.
        Exceptions.throwIfFatal(ex);
        observer.onError(ex);
        return;
      }

      if (b) {
        observer.onSuccess(value);
      } else {
        observer.onComplete();
      }

    }

    @Override
    public void onError(Throwable e) {
      this.downstream.onError(e);
    }

    @Override
    public void onComplete() {
      this.downstream.onComplete();
    }
  }
}
