package app.core

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/** Ends a stream quietly on an error, so a subscriber without an error handler does not crash. */
fun <T> bindError(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
    upstream.onErrorResumeNext(Observable.empty())
}
