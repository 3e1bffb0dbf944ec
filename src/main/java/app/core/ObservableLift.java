package app.core;

/**
 * Applies an operator to each subscriber: the operator turns the downstream observer into an
 * observer of the upstream values, and the source is then subscribed to that observer.
 */
public final class ObservableLift<R, T> extends UpstreamObservable<T, R> {
    public final ObservableOperator<? extends R, ? super T> operator;

    public ObservableLift(ObservableSource2<T> source, ObservableOperator<? extends R, ? super T> operator) {
        super(source);
        this.operator = operator;
    }

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        ObservableOperator<? extends R, ? super T> observableOperator = operator;
        Observer<? super T> zooObserver;
        try {
            // A null observer from the operator becomes a NullPointerException that names the
            // operator.
            zooObserver = ObjectHelper.requireNonNull(observableOperator.apply(observer), "Operator " + observableOperator + " returned a null Observer");
        } catch (NullPointerException e) {
            // A NullPointerException is rethrown as is, so it does not get wrapped a second time
            // below.
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown here. Any other error is reported, then wrapped as the
            // cause of a NullPointerException, so only that exception type ever leaves
            // subscribeActual.
            Exceptions2.throwIfFatal(e);
            ErrorReporter2.onError(e);
            NullPointerException e2 = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            e2.initCause(e);
            throw e2;
        }
        // Reached only when the operator returned a non-null observer.
        source.subscribe(zooObserver);
    }
}
