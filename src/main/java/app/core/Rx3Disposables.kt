package app.core

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

/** Keeps an RxJava 3 subscription (the config manager's) in an RxJava 2 CompositeDisposable. */
fun CompositeDisposable.add(disposable: io.reactivex.rxjava3.disposables.Disposable): Boolean =
    add(Disposables.fromAction(disposable::dispose))
